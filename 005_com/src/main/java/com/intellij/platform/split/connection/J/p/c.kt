package com.intellij.platform.split.connection.J.p

/** How the wire's traffic is counted: not at all, or per protocol entity. */
enum class c { Off, PerEntity }
