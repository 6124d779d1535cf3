/*
 * Classifies a ping round-trip time as Normal, Warning or Danger, using thresholds read from the
 * registry on each call, and maps each class to a MetricsStatus.
 */
package com.jetbrains.thinclient.diagnostics

import com.intellij.openapi.util.registry.Registry
import com.jetbrains.rd.platform.codeWithMe.unattendedHost.metrics.MetricsStatus

/**
 * Exhaustive over the sealed Status, so each new subclass needs a branch here.
 */
fun PingStatus.Companion.Status.toMetricStatus(): MetricsStatus = when (this) {
  is PingStatus.Companion.Status.Normal -> MetricsStatus.NORMAL
  is PingStatus.Companion.Status.Warning -> MetricsStatus.WARNING
  is PingStatus.Companion.Status.Danger -> MetricsStatus.DANGER
}

/** How the round trip to the backend is doing. */
class PingStatus {
  companion object {
    sealed class Status {
      data class Normal(val pingMillis: Int) : Status()
      data class Warning(val pingMillis: Int) : Status()

      /** A slow round trip, or none (no answer: a negative ping). */
      data class Danger(val pingMillis: Int) : Status()
    }

    private const val WARNING_KEY = "thin.client.ping.warning.threshold.ms"
    private const val DANGER_KEY = "thin.client.ping.danger.threshold.ms"

    fun of(pingMillis: Int): Status = when {
      // Danger is tested first: with default thresholds 500 and 200, 600 gives Danger, 300 gives
      // Warning, 150 gives Normal, and -1 gives Danger.
      pingMillis < 0 || pingMillis >= Registry.intValue(DANGER_KEY, 500) -> Status.Danger(pingMillis)
      pingMillis >= Registry.intValue(WARNING_KEY, 200) -> Status.Warning(pingMillis)
      else -> Status.Normal(pingMillis)
    }
  }
}
