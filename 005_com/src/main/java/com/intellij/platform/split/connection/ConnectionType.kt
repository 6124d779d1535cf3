package com.intellij.platform.split.connection

/** The kind of a client connection: a split-mode (remote development) frontend, or a guest of a shared session. */
enum class ConnectionType { SPLIT, CODE_WITH_ME }
