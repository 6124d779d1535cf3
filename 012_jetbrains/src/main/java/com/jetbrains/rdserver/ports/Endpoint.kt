package com.jetbrains.rdserver.ports

// Where a backend listens.
data class Endpoint(val host: String, val port: Int)
