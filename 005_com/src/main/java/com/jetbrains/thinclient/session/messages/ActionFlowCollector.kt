/*
 * Adapts each Unit emission into a new DisconnectTerminationAction for the delegate, but only
 * while the shared counter in DisconnectTerminationAction is still 0.
 */
package com.jetbrains.thinclient.session.messages

import kotlinx.coroutines.flow.FlowCollector

class ActionFlowCollector(internal val delegate: FlowCollector<DisconnectTerminationAction>) :
  FlowCollector<Unit> {

  override suspend fun emit(value: Unit) {
    if(DisconnectTerminationAction.checkInitState() == 0) return

    this.delegate.emit(DisconnectTerminationAction())
  }
}
