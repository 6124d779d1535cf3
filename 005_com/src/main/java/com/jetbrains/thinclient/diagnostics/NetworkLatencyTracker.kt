/*
 * Publishes a connection's latency as an observable value: each report replaces it, and a
 * non-negative report starts a timer that turns it into NoValueFromGateway unless a later report
 * comes first.
 */
package com.jetbrains.thinclient.diagnostics

import com.intellij.openapi.rd.util.launchBackground
import com.jetbrains.rd.util.lifetime.Lifetime
import com.jetbrains.rd.util.lifetime.SequentialLifetimes
import com.jetbrains.rd.util.reactive.IPropertyView
import com.jetbrains.rd.util.reactive.Property
import com.jetbrains.thinclient.settings.ThinClientSettings
import kotlinx.coroutines.delay

class NetworkLatencyTracker(connectionLifetime: Lifetime) {
  /**
   * Lifetimes nest under connectionLifetime, so closing the connection cancels any pending
   * downgrade.
   */
  private val staleStatusCheckLifetimes = SequentialLifetimes(connectionLifetime)
  private val _networkLatency: Property<ThinClientNetworkLatency> = Property(ThinClientNetworkLatency.NotInitialized)
  val networkLatency: IPropertyView<ThinClientNetworkLatency> = _networkLatency

  fun reportNetworkLatency(latency: Int) {
    // next() ends the previous report's lifetime and cancels its pending downgrade, so even a
    // negative report stops an older timer.
    val lifetimeDefinition = staleStatusCheckLifetimes.next()
    if (latency < 0) {
      _networkLatency.value = ThinClientNetworkLatency.NoConnectionToHost
      return
    }
    _networkLatency.value = ThinClientNetworkLatency.Connected(latency)

    // Marks the value as stale unless a newer report terminates this lifetime before the delay elapses.
    lifetimeDefinition.launchBackground {
      delay(ThinClientSettings.instance.getLatencySettings().getNetworkLatencyDelayBeforeDegrade())
      _networkLatency.value = ThinClientNetworkLatency.NoValueFromGateway(latency)
    }
  }
}
