package com.jetbrains.thinclient.diagnostics

/** The network latency between this client and its host, as the gateway last reported it. */
sealed class ThinClientNetworkLatency {
  /**
   * No report yet. This differs from a lost host, which is NoConnectionToHost.
   */
  object NotInitialized : ThinClientNetworkLatency()
  object NoConnectionToHost : ThinClientNetworkLatency()
  data class Connected(val latency: Int) : ThinClientNetworkLatency()

  /** The last reported latency has grown stale: the gateway sent nothing newer in time. */
  data class NoValueFromGateway(val lastLatency: Int) : ThinClientNetworkLatency()
}
