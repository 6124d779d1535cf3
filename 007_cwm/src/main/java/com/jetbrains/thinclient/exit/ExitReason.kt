package com.jetbrains.thinclient.exit

import com.jetbrains.thinclient.connection.ConnectionExitCode

/** Why the client exits; [code] is the exit code of the matching [ConnectionExitCode]. */
enum class ExitReason(private val exitCode: ConnectionExitCode) {
  FREE_SESSION_ENDED(ConnectionExitCode.FREE_SESSION_ENDED),
  KICKED_BY_HOST(ConnectionExitCode.KICKED_BY_HOST),
  HOST_SESSION_ENDED(ConnectionExitCode.SESSION_ENDED_BY_HOST),
  HOST_EXIT(ConnectionExitCode.HOST_EXIT),
  UNEXPECTED_ERROR(ConnectionExitCode.INTERNAL_ERROR);

  /**
   * The matching ConnectionExitCode's ordinal: HOST_SESSION_ENDED gives SESSION_ENDED_BY_HOST's
   * 11.
   */
  fun code(): Int = exitCode.toExitCode()
}
