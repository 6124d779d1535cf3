/*
 * Calling an instance suspends, fetches the session of the wrapped connection and returns that
 * session's status.
 */
package com.jetbrains.rdserver.autosave

import com.intellij.platform.split.connection.core.session.start.StartedConnection
import com.intellij.platform.split.connection.core.state.model.ConnectionStatus

internal class ConnectionStatusLambda(private val connection: StartedConnection) {
  suspend operator fun invoke(): ConnectionStatus {
    return connection.session().status()
  }
}
