/*
 * Gated flow that maps each upstream Unit to a DisconnectTerminationAction. When the counter is
 * nonzero it completes without emitting, so first() throws NoSuchElementException.
 */
package com.jetbrains.thinclient.session.messages

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class TerminationActionFlow(internal val upstream: Flow<Unit>) :
  Flow<DisconnectTerminationAction> {

  override suspend fun collect(collector: FlowCollector<DisconnectTerminationAction>) {
    if(DisconnectTerminationAction.checkInitState() == 0) return

    upstream.collect(ActionFlowCollector(collector))
  }
}
