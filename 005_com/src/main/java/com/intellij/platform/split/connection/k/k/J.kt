package com.intellij.platform.split.connection.k.k

/** The connection's timings: [p] is the progress window's, whose [Timing.J] is how long (ms) it waits before it shows. */
class J private constructor() {
  class Timing(private val delayMs: Long) {
    fun J(): Long = delayMs
  }

  /**
   * 1000 ms, so the progress window shows one second after the connection starts.
   */
  private val progress = Timing(1000)

  fun p(): Timing = progress

  companion object {
    @JvmField val D: J = J()
  }
}
