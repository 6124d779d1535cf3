package com.jetbrains.rdserver.protocol

import com.jetbrains.rd.ide.model.Solution
import com.jetbrains.rdserver.core.RemoteProjectSessionImpl

/** The per-client protocol extension listeners; they hear of a project session once its messages may flow. */
class PerClientProtocolExtListenerManager(private val listeners: List<(RemoteProjectSessionImpl, Solution) -> Unit>) {
  fun startDeliveringMessages(projectSession: RemoteProjectSessionImpl, solution: Solution) {
    // Listeners run in list order on the caller's thread. An exception skips the ones after it.
    listeners.forEach { it(projectSession, solution) }
  }
}
