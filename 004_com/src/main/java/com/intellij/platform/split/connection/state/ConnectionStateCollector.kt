/*
 * Forwards each ConnectionStateKind a flow emits to the handler's handleState, so the flow waits
 * for the handler to finish with one state before the next is delivered.
 */
package com.intellij.platform.split.connection.state

import com.jetbrains.rd.platform.codeWithMe.comms.state.ConnectionStateKind

import kotlinx.coroutines.flow.FlowCollector

internal class ConnectionStateCollector(private val handler: ConnectionStateHandler) : FlowCollector<ConnectionStateKind> {
  override suspend fun emit(value: ConnectionStateKind) = handler.handleState(value)
}
