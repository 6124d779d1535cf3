package com.intellij.platform.split.connection.k

/** The host a client connects to: whether the client launches its backend itself, and the host's id. */
class P(private val launchesBackend: Boolean, private val hostId: String) {
  /**
   * True when the client launches its backend itself.
   */
  fun k(): Boolean = launchesBackend
  fun p(): String = hostId
}
