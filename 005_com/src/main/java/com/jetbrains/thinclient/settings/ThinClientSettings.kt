package com.jetbrains.thinclient.settings

import com.intellij.openapi.components.Service
import com.intellij.openapi.components.service
import com.intellij.openapi.util.registry.Registry

/** The thin client's settings: how long a latency stays fresh, and the call server URL (unset until set). */
@Service(Service.Level.APP)
class ThinClientSettings {
  class LatencySettings {
    /** How long a reported network latency counts as current, in milliseconds. */
    fun getNetworkLatencyDelayBeforeDegrade(): Long = Registry.intValue(NETWORK_LATENCY_DEGRADE_KEY, 10_000).toLong()
  }

  /**
   * A new holder on each call; its value is read from the registry each time, 10,000 ms when
   * unset.
   */
  fun getLatencySettings(): LatencySettings = LatencySettings()

  /**
   * Kept only in memory and not stored with the settings, so it is null after a restart until set
   * again.
   */
  @Volatile private var jitsiUrl: String? = null

  fun getJitsiUrl(): String? = jitsiUrl

  fun setJitsiUrl(url: String?) {
    jitsiUrl = url
  }

  object Holder {
    @JvmStatic fun getInstance(): ThinClientSettings = service<ThinClientSettings>()
  }

  companion object {
    private const val NETWORK_LATENCY_DEGRADE_KEY = "thin.client.network.latency.degrade.ms"

    val instance: ThinClientSettings get() = Holder.getInstance()
  }
}
