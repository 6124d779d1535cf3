package com.jetbrains.rdserver.connection

import com.jetbrains.rdserver.actions.ActionTimestamp

/** The host's answer to a connecting client. */
enum class ConnectionState {
  /**
   * USER_DECLINED is also the answer for a wire that asks for confirmation without a stored
   * decision.
   */
  ACCEPTED, USER_DECLINED, GUEST_LIMIT_REACHED, PASSWORD_REQUIRED;

  companion object {
    /** Kept for the handler's call; the states carry no timestamps. */
    @JvmStatic fun setTimestamps(value: Array<ActionTimestamp<*>?>) {}
  }
}
