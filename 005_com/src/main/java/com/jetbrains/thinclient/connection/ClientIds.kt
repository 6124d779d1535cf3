package com.jetbrains.thinclient.connection

/** The exit codes the client reports, and the delays between its reconnection attempts. */
class ClientIds private constructor() {
  class ExitCode(val taskId: Int)

  /**
   * Counts the calls to next and is never reset here; the delays run 1000, 2000, 4000, 8000 and
   * then stay at 10000.
   */
  private var attempt = 0

  /** The delay in milliseconds before the next reconnection attempt: it doubles from the first up to the longest. */
  @Synchronized
  fun next(): Long = minOf(FIRST_DELAY_MS shl minOf(attempt++, 16), LONGEST_DELAY_MS)

  companion object {
    private const val FIRST_DELAY_MS = 1000L
    private const val LONGEST_DELAY_MS = 10_000L
    private val instance = ClientIds()

    val CLIENT_DISCONNECTED: ExitCode = ExitCode(1)

    fun getInstance(): ClientIds = instance
  }
}
