package com.intellij.platform.split.connection.core.session.start

import com.intellij.platform.split.connection.core.state.model.ConnectionStatus

/** The session of a started connection. */
interface StartedSession {
  /**
   * Suspends. The status wraps the connection's current state.
   */
  suspend fun status(): ConnectionStatus
}
