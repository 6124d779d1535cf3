package com.intellij.platform.split.connection.statistics

/** How the wire's traffic is counted: not at all, or per protocol entity. */
enum class CountingMode { Off, PerEntity }
