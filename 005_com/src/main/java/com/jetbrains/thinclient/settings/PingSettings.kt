/*
 * Reads the ping interval from the registry on each call, so a changed value applies at once; 1000
 * ms when the key is absent.
 */
package com.jetbrains.thinclient.settings

import com.intellij.openapi.util.registry.Registry

/** How often the frontend pings its backend. */
class PingSettings {
  class Setting(private val key: String, private val defaultValue: Int) {
    fun currentValue(): Long = Registry.intValue(key, defaultValue).toLong()
  }

  fun intervalSetting(): Setting = Setting(INTERVAL_KEY, 1_000)

  companion object {
    private const val INTERVAL_KEY = "thin.client.ping.interval.ms"

    val instance: PingSettings = PingSettings()
  }
}
