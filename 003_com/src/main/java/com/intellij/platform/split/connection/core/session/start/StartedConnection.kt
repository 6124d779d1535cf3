package com.intellij.platform.split.connection.core.session.start

/** A started connection and its session. */
interface StartedConnection {
  /**
   * Not suspending. Read the session's state through its suspending status().
   */
  fun session(): StartedSession
}
