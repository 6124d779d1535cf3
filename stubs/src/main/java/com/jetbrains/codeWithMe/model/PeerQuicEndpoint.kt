// Stand-in for the rd protocol models: the host's address for a direct (peer-to-peer) QUIC connection.
package com.jetbrains.codeWithMe.model

data class PeerQuicEndpoint(val host: String, val port: Int)
