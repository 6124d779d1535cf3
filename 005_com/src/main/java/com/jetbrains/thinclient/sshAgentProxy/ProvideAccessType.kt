package com.jetbrains.thinclient.sshAgentProxy

/** For how long the backend may use the client's SSH agent without asking again. */
enum class ProvideAccessType { Once, ForSession }
