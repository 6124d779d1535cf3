/*
 * Opens a client connection over one of three transports: direct QUIC to a peer endpoint, QUIC
 * through a TURN address, or a relay server, each secured with the given TLS data. Each start
 * method wraps its arguments in its own suspend coroutine object and passes it to the inherited
 * establishConnection. It returns that call's result, which may be null.
 */
package com.intellij.cwm.connection

import com.intellij.platform.split.connection.security.tls.model.TlsData
import com.intellij.platform.split.connection.network.quic.QuicConnectionInfo
import com.jetbrains.codeWithMe.model.PeerQuicEndpoint
import com.jetbrains.codeWithMe.model.RelayData
import com.jetbrains.rd.util.lifetime.Lifetime
import com.jetbrains.thinclient.connection.protocol.ClientConnector

import org.jetbrains.annotations.ApiStatus

@ApiStatus.Internal
@ApiStatus.Experimental
class TlsRelayConnector : ClientConnector() {
  suspend fun startQuic(
    lifetime: Lifetime,
    clientQuicConnectionInfo: QuicConnectionInfo?,
    hostPeer2PeerQuicEndpoint: PeerQuicEndpoint?,
    tlsData: TlsData,
  ): ClientConnector? {
    // QuicStartCoroutine takes lifetime third, after both endpoint arguments, unlike this method's
    // parameter order.
    return establishConnection(QuicStartCoroutine(clientQuicConnectionInfo, hostPeer2PeerQuicEndpoint, lifetime, tlsData))
  }

  suspend fun startTurn(
    lifetime: Lifetime,
    hostTurnQuicAddress: String?,
    clientQuicEndpoint: String?,
    tlsData: TlsData,
  ): ClientConnector? {
    return establishConnection(
         TurnStartCoroutine(hostTurnQuicAddress, lifetime, clientQuicEndpoint, tlsData)
    )
  }

  suspend fun startRelay(lifetime: Lifetime, relayData: RelayData?, tlsData: TlsData): ClientConnector? {
    return establishConnection(RelayStartCoroutine(relayData, lifetime, tlsData))
  }

  companion object {
    @JvmStatic
    var sessionTag: String? = null

    init {
      if (sessionTag != null) {
        sessionTag = ""
      }
    }
  }
}
