/*
 * Checks which scheduler EdtSchedulerDispatcher hands each message to. A recording helper notes
 * the scheduler and runs the action at once. Connections are built from a protocol scheduler and
 * an optional EDT scheduler. EdtScheduler is redirected to the connection's EDT and the action
 * runs under the connection's client id. A null scheduler is redirected only when the protocol
 * itself runs on EdtScheduler. Any other scheduler, and any case where the connection resolves no
 * EDT, passes through unchanged.
 */
package com.intellij.platform.split.connection.dispatch

import com.intellij.codeWithMe.ClientId
import com.jetbrains.rd.framework.IProtocol
import com.jetbrains.rd.framework.IRdDynamic
import com.jetbrains.rd.framework.Protocol
import com.jetbrains.rd.framework.RdId
import com.jetbrains.rd.framework.base.IRdWireableDispatchHelper
import com.jetbrains.rd.platform.protocol.EdtScheduler
import com.jetbrains.rd.util.lifetime.Lifetime
import com.jetbrains.rd.util.reactive.IScheduler
import com.jetbrains.rd.util.reactive.SynchronousScheduler
import org.junit.jupiter.api.Assertions.assertEquals
import org.junit.jupiter.api.Assertions.assertNull
import org.junit.jupiter.api.Assertions.assertSame
import org.junit.jupiter.api.Test

class EdtSchedulerDispatcherTest {
  /** Records the scheduler each message is dispatched to and runs the action at once. */
  private class RecordingHelper : IRdWireableDispatchHelper {
    val schedulers = ArrayList<IScheduler?>()
    /**
     * Fixed values; the tests look only at the recorded schedulers.
     */
    override val rdId = RdId(1)
    override val lifetime: Lifetime = Lifetime.Eternal
    override fun dispatch(scheduler: IScheduler?, action: () -> Unit) {
      schedulers.add(scheduler)
      action()
    }
  }

  /**
   * Runs each action inline, so its effects are visible as soon as dispatch returns.
   */
  private val ownEdt = object : IScheduler {
    override fun queue(action: () -> Unit) = action()
    override val isActive = true
  }

  /**
   * The protocol runs on protocolScheduler, and resolveEdtScheduler returns edt, which may be
   * null.
   */
  private fun connection(protocolScheduler: IScheduler, edt: IScheduler?) = object : SplitConnection {
    override val protocolHost = object : IRdDynamic {
      override val protocol: IProtocol = Protocol(protocolScheduler)
    }
    override val clientId = ClientId("guest-1")
    override fun resolveEdtScheduler() = edt
  }

  @Test
  fun `EDT-bound messages go to the connection's own EDT scheduler and run under its client id`() {
    val helper = RecordingHelper()
    val dispatcher = EdtSchedulerDispatcher(helper, connection(SynchronousScheduler, ownEdt))
    var clientIdInAction: ClientId? = null

    dispatcher.dispatch(EdtScheduler) { clientIdInAction = ClientId.currentOrNull }

    assertSame(ownEdt, helper.schedulers.single())
    assertEquals(ClientId("guest-1"), clientIdInAction)
    // The client id set for the action must not stay current after dispatch returns.
    assertNull(ClientId.currentOrNull)
  }

  @Test
  fun `without a scheduler the protocol's scheduler decides whether the message is EDT-bound`() {
    val edtProtocol = RecordingHelper()
    // The protocol runs on EdtScheduler, so a null scheduler is rerouted to the connection's EDT.
    EdtSchedulerDispatcher(edtProtocol, connection(EdtScheduler, ownEdt)).dispatch(null) {}
    assertSame(ownEdt, edtProtocol.schedulers.single())

    val otherProtocol = RecordingHelper()
    EdtSchedulerDispatcher(otherProtocol, connection(SynchronousScheduler, ownEdt)).dispatch(null) {}
    // On any other protocol scheduler, null reaches the helper unchanged.
    assertNull(otherProtocol.schedulers.single())
  }

  @Test
  fun `other schedulers pass unchanged and a connection without an EDT scheduler keeps the given one`() {
    val helper = RecordingHelper()
    EdtSchedulerDispatcher(helper, connection(SynchronousScheduler, ownEdt)).dispatch(SynchronousScheduler) {}
    // With no EDT scheduler resolved, EdtScheduler itself reaches the helper.
    EdtSchedulerDispatcher(helper, connection(SynchronousScheduler, null)).dispatch(EdtScheduler) {}
    assertEquals(listOf(SynchronousScheduler, EdtScheduler), helper.schedulers)
  }
}
