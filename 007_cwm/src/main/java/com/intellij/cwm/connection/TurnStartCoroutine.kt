/*
 * Opens a QUIC transport to the host's address on its TURN server, from a datagram socket bound to
 * the guest's own endpoint. Both addresses arrive as host:port strings, and a null one yields null
 * before any socket is bound.
 */
package com.intellij.cwm.connection

import com.intellij.platform.split.connection.network.DatagramSocketWrapper
import com.intellij.platform.split.connection.network.quic.QuicClientStreamTransport
import com.intellij.platform.split.connection.network.quic.QuicStreamTransport
import com.intellij.platform.split.connection.security.tls.model.TlsData
import com.jetbrains.rd.util.lifetime.Lifetime
import kotlinx.coroutines.CoroutineScope
import java.net.DatagramSocket
import java.net.InetSocketAddress
import java.time.Duration

/**
 * A QUIC connection from the guest's endpoint (`host:port`, bound here) to the address the host was given on its TURN server;
 * none when either is unknown.
 */
internal class TurnStartCoroutine(
  private val hostTurnQuicAddress: String?,
  private val lifetime: Lifetime,
  private val clientQuicEndpoint: String?,
  private val tlsData: TlsData,
) : suspend (CoroutineScope) -> QuicStreamTransport? {
  override suspend fun invoke(scope: CoroutineScope): QuicStreamTransport? {
    val host = parseAddress(hostTurnQuicAddress ?: return null)
    val local = parseAddress(clientQuicEndpoint ?: return null)
    val socket = DatagramSocketWrapper(lifetime, DatagramSocket(local))
    return QuicClientStreamTransport(lifetime, socket, host, tlsData.serverName, IDLE_TIMEOUT)
  }

  private fun parseAddress(address: String): InetSocketAddress =
    InetSocketAddress(address.substringBeforeLast(':'), address.substringAfterLast(':').toInt())

  companion object {
    private val IDLE_TIMEOUT: Duration = Duration.ofSeconds(30)
  }
}
