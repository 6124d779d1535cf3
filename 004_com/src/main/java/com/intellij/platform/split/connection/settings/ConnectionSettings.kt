package com.intellij.platform.split.connection.settings

import kotlin.time.Duration
import kotlin.time.Duration.Companion.seconds

/** Delays and timeouts of the split-mode connection. [defaults] holds the values in force. */
class ConnectionSettings private constructor() {
  /** The pause before a new connection attempt. */
  val delay: Duration = 1.seconds

  /**
   * Always this same instance; the values never change.
   */
  fun current(): ConnectionSettings = this

  /** How long a connection's work may go on after its lifetime ended. */
  fun terminationTimeout(): ConnectionSetting<Duration> = ConnectionSetting(5.seconds)

  companion object {
    // The only instance, because the constructor is private.
    @JvmStatic val defaults: ConnectionSettings = ConnectionSettings()

    /** How long the transports may take to come up. */
    @JvmStatic fun getCreationTimeout(): ConnectionSetting<Duration> = ConnectionSetting(30.seconds)

    /** How long a new transport may take to answer that it is ready. */
    @JvmStatic fun getReadyTimeout(): ConnectionSetting<Duration> = ConnectionSetting(10.seconds)

    /** How long a stopping frame session may take to finish its sends. */
    @JvmStatic fun softCancellationTimeout(): ConnectionSetting<Duration> = ConnectionSetting(5.seconds)
  }
}
