package com.jetbrains.thinclient.sshAgentProxy

/** Which key answers the backend's SSH agent requests: the local agent's, or a key file the user names. */
enum class ForwardingType { LocalAgent, SpecifiedKey }
