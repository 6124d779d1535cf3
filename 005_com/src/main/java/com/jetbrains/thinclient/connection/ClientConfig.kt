package com.jetbrains.thinclient.connection

import com.intellij.platform.split.connection.k.P
import com.intellij.platform.split.connection.k.r
import com.jetbrains.rd.framework.IProtocol
import com.jetbrains.rd.util.lifetime.Lifetime
import com.jetbrains.thinclient.diagnostics.ProtocolPingTracker
import java.security.cert.X509Certificate

/** One client connection: the host and its product, the protocol and host certificate, its lifetime, transport, statistics parameters and ping tracker. */
class ClientConfig(
  val hostInfo: P,
  val productInfo: r,
  val protocol: IProtocol,
  val certificate: X509Certificate,
  val lifetime: Lifetime,
  val transport: ClientTransport,
  val connectionParameters: ConnectionParameters,
  val pingTracker: ProtocolPingTracker,
) {
  /**
   * sessionInfo and pingMonitor return the constructor values unchanged, as aliases of the
   * properties.
   */
  fun sessionInfo(): ConnectionParameters = connectionParameters

  fun pingMonitor(): ProtocolPingTracker = pingTracker
}
