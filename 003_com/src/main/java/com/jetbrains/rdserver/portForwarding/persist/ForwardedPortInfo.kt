package com.jetbrains.rdserver.portForwarding.persist

/** A direct port of a project kept across restarts. */
data class ForwardedPortInfo(val hostPortNumber: Int, val labels: Set<String> = emptySet())
