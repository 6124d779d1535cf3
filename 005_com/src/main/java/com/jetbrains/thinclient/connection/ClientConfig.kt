package com.jetbrains.thinclient.connection

import com.jetbrains.rd.util.lifetime.Lifetime
import com.jetbrains.thinclient.diagnostics.ProtocolPingTracker

/** One client connection: its lifetime, transport, statistics parameters and ping tracker. */
class ClientConfig(
  val lifetime: Lifetime,
  val transport: ClientTransport,
  val connectionParameters: ConnectionParameters,
  val pingTracker: ProtocolPingTracker,
) {
  fun sessionInfo(): ConnectionParameters = connectionParameters

  fun pingMonitor(): ProtocolPingTracker = pingTracker
}
