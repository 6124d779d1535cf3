package com.jetbrains.thinclient.connection

/** How a guest's connection ended; [toExitCode] is the client's exit code for it. */
enum class ConnectionExitCode : SessionState {
  SUCCESS,
  RESTART_REQUESTED,
  EXIT_BY_USER,
  OTHER_CONTROLLER_LAUNCHED,
  GUEST_LIMIT_REACHED,
  INCOMPATIBLE_CLIENT_VERSION,
  NO_RETRIES_LEFT,
  SESSION_NOT_FOUND,
  CONNECTION_DECLINED,
  FREE_SESSION_ENDED,
  KICKED_BY_HOST,
  SESSION_ENDED_BY_HOST,
  HOST_EXIT,
  CONNECTION_ERROR,
  INTERNAL_ERROR;

  /**
   * The code is the ordinal, so reordering or inserting entries shifts later codes: SUCCESS is 0,
   * INTERNAL_ERROR 14.
   */
  fun toExitCode(): Int = ordinal

  companion object {
    /** The code of an exit code; one that no code has is an internal error. */
    fun fromExitCode(exitCode: Int): ConnectionExitCode = entries.getOrElse(exitCode) { INTERNAL_ERROR }
  }
}
