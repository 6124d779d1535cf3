/*
 * Holds three optional connection timings, each null until its setter runs, and a fixed key string
 * for each timing. The fields are volatile, so a value set on one thread is seen by readers on
 * other threads. The shared instance comes from the service container.
 */
package com.intellij.platform.split.connection.config.timing

import com.intellij.openapi.components.service
import kotlin.time.Duration

/** Connection timings set from the internal widget; null where none was set. */
class ConnectionTimings {
  /**
   * Stays null until setConnectionIdleTimeout is called; readers have to handle the unset case.
   */
  @Volatile var connectionIdleTimeout: Duration? = null
    private set
  @Volatile var pingsInterval: Duration? = null
    private set
  @Volatile var transportLifetimeTerminationDelay: Duration? = null
    private set

  fun connectionIdleTimeoutKey(): String = "connection.idle.timeout"
  fun pingsIntervalKey(): String = "connection.pings.interval"
  fun transportLifetimeTerminationDelayKey(): String = "connection.transport.lifetime.termination.delay"

  fun setConnectionIdleTimeout(value: Duration) {
    connectionIdleTimeout = value
  }

  fun setPingsInterval(value: Duration) {
    pingsInterval = value
  }

  fun setTransportLifetimeTerminationDelay(value: Duration) {
    transportLifetimeTerminationDelay = value
  }

  companion object {
    val instance: ConnectionTimings get() = service()
  }
}
