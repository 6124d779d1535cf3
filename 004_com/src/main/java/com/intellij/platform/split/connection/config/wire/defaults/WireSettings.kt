package com.intellij.platform.split.connection.config.wire.defaults

import com.intellij.platform.split.connection.settings.ConnectionSetting
import kotlin.time.Duration
import kotlin.time.Duration.Companion.seconds

/** Defaults of the client wire registry. */
object WireSettings {
  /** How often the registry looks for expired wires. */
  fun pollInterval(): ConnectionSetting<Duration> = ConnectionSetting(10.seconds)

  /** The most bytes a wire may hold before it is dropped. */
  fun memoryLimit(): ConnectionSetting<Long> = ConnectionSetting(512L * 1024 * 1024)
}
