package com.jetbrains.rdserver.portForwarding.persist

/** A reverse port of a project kept across restarts. */
data class ReverseForwardedPortInfo(val clientPortNumber: Int, val hostPortNumber: Int)
