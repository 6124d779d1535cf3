/*
 * Wraps each guest termination reason in a handler and forwards it downstream only while the
 * shared relay session tag is null; once a guest session is current, the tag gets set, so later
 * reasons are dropped while it stays set.
 */
package com.intellij.cwm.connection

import com.intellij.cwm.connection.impl.GuestSessionHolder
import com.intellij.cwm.plugin.common.connection.GuestTerminationReasonsData
import kotlinx.coroutines.flow.FlowCollector

internal class TerminationFlowCollector<T>(
  private val collector: FlowCollector<Any?>,
) : FlowCollector<T> {

  private val stateMessage: String = ""

  override suspend fun emit(value: T) {
    // Any value that is not termination-reasons data throws ClassCastException here.
    val terminationReason = value as GuestTerminationReasonsData
    val tag = TlsRelayConnector.sessionTag

    // The termination reason is only forwarded while no session tag is set
    if (tag == null) {
      val guestTerminationHandler = GuestTerminationHandler(terminationReason)
      collector.emit(guestTerminationHandler)
    }

    val currentSession = GuestSessionHolder.current()
    if (currentSession != null) {
      TlsRelayConnector.sessionTag = stateMessage
    }
  }
}
