package com.intellij.platform.split.connection.state

import com.jetbrains.rd.platform.codeWithMe.comms.state.ConnectionStateKind
import kotlinx.coroutines.flow.FlowCollector

// Takes each requested state that passes the handler's transition check
internal class StateEventCollector(private val handler: ConnectionStateHandler) : FlowCollector<ConnectionStateKind> {
  /**
   * emit returns only after applyState does, so states are applied one at a time and in order.
   */
  override suspend fun emit(value: ConnectionStateKind) = ConnectionStateHandler.applyState(handler, value)
}
