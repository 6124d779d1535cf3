package com.jetbrains.thinclient.settings

import com.intellij.openapi.components.Service
import com.intellij.openapi.components.service
import com.intellij.openapi.util.registry.Registry

/** The thin client's settings: how long a latency stays fresh, and the video-call server (`thin.client.jitsi.url`). */
@Service(Service.Level.APP)
class ThinClientSettings {
  class LatencySettings {
    /** How long a reported network latency counts as current, in milliseconds. */
    fun getNetworkLatencyDelayBeforeDegrade(): Long = Registry.intValue(NETWORK_LATENCY_DEGRADE_KEY, 10_000).toLong()
  }

  fun getLatencySettings(): LatencySettings = LatencySettings()

  fun getJitsiUrl(): String? = System.getProperty(JITSI_URL_PROPERTY)

  object Holder {
    fun getInstance(): ThinClientSettings = service<ThinClientSettings>()
  }

  companion object {
    private const val NETWORK_LATENCY_DEGRADE_KEY = "thin.client.network.latency.degrade.ms"
    private const val JITSI_URL_PROPERTY = "thin.client.jitsi.url"

    val instance: ThinClientSettings get() = Holder.getInstance()
  }
}
