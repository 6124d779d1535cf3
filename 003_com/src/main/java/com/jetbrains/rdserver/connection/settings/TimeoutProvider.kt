package com.jetbrains.rdserver.connection.settings

import kotlin.time.Duration
import kotlin.time.Duration.Companion.seconds

/** The timeouts of the host's connections; the host-close one is `rdserver.host.close.timeout` seconds (5 by default). */
class TimeoutProvider {
  /** A setting read when asked for. */
  class Setting(private val read: () -> Duration) {
    fun currentValue(): Any = read()
  }

  /**
   * Read on every call, so a changed property takes effect at once; a missing or non-numeric value
   * falls back to 5 seconds.
   */
  fun hostCloseTimeout(): Setting = Setting { (System.getProperty("rdserver.host.close.timeout")?.toLongOrNull() ?: 5L).seconds }

  companion object {
    val instance: TimeoutProvider = TimeoutProvider()
  }
}
