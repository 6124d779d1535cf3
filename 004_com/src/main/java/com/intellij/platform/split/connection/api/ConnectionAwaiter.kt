/*
 * Waits on the connection's connected stream for a value other than the connecting state, judged
 * by a private extension predicate.
 */
package com.intellij.platform.split.connection.api

import com.intellij.platform.split.connection.observable.ConnectingConnectionState
import com.intellij.platform.split.connection.observable.ConnectionState
import com.jetbrains.rd.util.threading.coroutines.nextValue

// Suspends until the connection reports a state other than "connecting".
private class ConnectionAwaiter(
  private val flags: ConnectionFlags,
) {
  suspend fun await(): ConnectionState {
    return flags.connectionOf().connected.nextValue { it.matchesState() }
  }
  /**
   * Uses equality, so any state except ConnectingConnectionState ends the wait.
   */
  private fun ConnectionState.matchesState(): Boolean {
    return this != ConnectingConnectionState
  }
}
