/*
 * Suspends until the first disconnect signal, which TerminationActionFlow turns into a
 * DisconnectTerminationAction, and returns that action.
 */
package com.jetbrains.thinclient.session.messages

import com.intellij.ide.J.j
import com.jetbrains.rd.util.reactive.ISignal
import com.jetbrains.rd.util.reactive.asFlow
import com.jetbrains.thinclient.session.ConnectionEvents
import kotlinx.coroutines.flow.first

class SignalTerminationProvider : TerminationActionProvider {
  public override suspend fun getTerminationActionSuspending(): TerminationAction? {
    // Read before waiting. Afterwards, if j.J() returns non-null, the counter is set to this value
    // plus one, for example 15 becomes 16, so later gated calls return early.
    val initState = DisconnectTerminationAction.checkInitState()
    return (ConnectionEvents.instance.model().disconnectSignal() as ISignal<Unit>).asFlow()
      .let { upstream ->
        TerminationActionFlow(upstream)
      }.first()
      .also {
        if (j.J() != null) {
          DisconnectTerminationAction.setInitState(initState + 1)
        }
      }
  }
}
