/*
 * Suspends until the termination events model's action signal first fires, then returns that fired
 * value, which may be null.
 */
package com.jetbrains.thinclient.session.messages

import com.jetbrains.rd.util.reactive.ISignal
import com.jetbrains.rd.util.reactive.asFlow
import com.jetbrains.thinclient.session.TerminationEvents
import kotlinx.coroutines.flow.first

class FlowTerminationProvider : TerminationActionProvider {
  override suspend fun getTerminationActionSuspending(): TerminationAction? {
    return (TerminationEvents.instance.model()
        .actionSignal() as ISignal<TerminationAction?>).asFlow().first()
  }
}
