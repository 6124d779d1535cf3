/*
 * Opens the guest's direct QUIC transport to the host's peer-to-peer endpoint, as a suspend
 * function a connector runs with its scope. A missing socket info or host endpoint yields null
 * instead of throwing. The transport reuses the guest's already open socket and its idle timeout,
 * and lives for the given lifetime. The TLS server name comes from tlsData, separately from the
 * address dialled.
 */
package com.intellij.cwm.connection

import com.intellij.platform.split.connection.network.quic.QuicClientStreamTransport
import com.intellij.platform.split.connection.network.quic.QuicConnectionInfo
import com.intellij.platform.split.connection.network.quic.QuicStreamTransport
import com.intellij.platform.split.connection.security.tls.model.TlsData
import com.jetbrains.codeWithMe.model.PeerQuicEndpoint
import com.jetbrains.rd.util.lifetime.Lifetime
import kotlinx.coroutines.CoroutineScope
import java.net.InetSocketAddress

/** A direct QUIC connection from the guest's socket to the host's peer-to-peer endpoint; none when either is unknown. */
internal class QuicStartCoroutine(
  private val clientQuicConnectionInfo: QuicConnectionInfo?,
  private val hostPeer2PeerQuicEndpoint: PeerQuicEndpoint?,
  private val lifetime: Lifetime,
  private val tlsData: TlsData,
) : suspend (CoroutineScope) -> QuicStreamTransport? {
  override suspend fun invoke(scope: CoroutineScope): QuicStreamTransport? {
    val info = clientQuicConnectionInfo ?: return null
    val endpoint = hostPeer2PeerQuicEndpoint ?: return null
    return QuicClientStreamTransport(lifetime, info.socket, InetSocketAddress(endpoint.host, endpoint.port), tlsData.serverName, info.idleTimeout)
  }
}
