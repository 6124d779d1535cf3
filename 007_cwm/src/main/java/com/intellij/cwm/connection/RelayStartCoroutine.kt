/*
 * Opens a QUIC transport to the relay server the host named, as a suspend function a connector
 * runs with its scope. Unlike the direct path, it opens a fresh datagram socket tied to the given
 * lifetime and uses a fixed idle timeout.
 */
package com.intellij.cwm.connection

import com.intellij.platform.split.connection.network.DatagramSocketWrapper
import com.intellij.platform.split.connection.network.quic.QuicClientStreamTransport
import com.intellij.platform.split.connection.network.quic.QuicStreamTransport
import com.intellij.platform.split.connection.security.tls.model.TlsData
import com.jetbrains.codeWithMe.model.RelayData
import com.jetbrains.rd.util.lifetime.Lifetime
import kotlinx.coroutines.CoroutineScope
import java.net.DatagramSocket
import java.net.InetSocketAddress
import java.time.Duration

/** A QUIC connection through the relay server the host named; none when it named none. */
internal class RelayStartCoroutine(
  private val relayData: RelayData?,
  private val lifetime: Lifetime,
  private val tlsData: TlsData,
) : suspend (CoroutineScope) -> QuicStreamTransport? {
  override suspend fun invoke(scope: CoroutineScope): QuicStreamTransport? {
    // Returning here, before the socket is made, means a missing relay opens no socket.
    val relay = relayData ?: return null
    val socket = DatagramSocketWrapper(lifetime, DatagramSocket())
    return QuicClientStreamTransport(lifetime, socket, InetSocketAddress(relay.host, relay.port), tlsData.serverName, IDLE_TIMEOUT)
  }

  companion object {
    private val IDLE_TIMEOUT: Duration = Duration.ofSeconds(30)
  }
}
