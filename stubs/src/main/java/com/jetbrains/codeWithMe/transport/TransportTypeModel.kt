// Stand-in for the rd protocol models: the transport a connection runs over, as the protocol names it.
package com.jetbrains.codeWithMe.transport

enum class TransportTypeModel { WsRelay, TurnRelayQuic, Peer2PeerQuic, DirectTcp, Unknown }
