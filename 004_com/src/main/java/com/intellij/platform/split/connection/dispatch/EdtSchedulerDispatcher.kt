/*
 * Wraps a dispatch helper so that messages bound for the EDT scheduler go to the connection's own
 * EDT scheduler when one resolves, and each action runs under the connection's client id; lifetime
 * and id pass through unchanged.
 */
package com.intellij.platform.split.connection.dispatch

import com.intellij.codeWithMe.ClientId
import com.jetbrains.rd.framework.RdId
import com.jetbrains.rd.framework.base.IRdWireableDispatchHelper
import com.jetbrains.rd.platform.protocol.EdtScheduler
import com.jetbrains.rd.util.lifetime.Lifetime
import com.jetbrains.rd.util.reactive.IScheduler

internal class EdtSchedulerDispatcher(
  private val delegate: IRdWireableDispatchHelper,
  private val connection: SplitConnection,
): IRdWireableDispatchHelper {
  override val lifetime: Lifetime
    get() = delegate.lifetime

  override fun dispatch(scheduler: IScheduler?, action: () -> Unit) {
    // Without an explicit scheduler the protocol's own scheduler decides whether the message targets the EDT
    val effectiveScheduler = if ((scheduler ?: connection.protocolHost.protocol?.scheduler) == EdtScheduler) {
      // If nothing resolves, the caller's scheduler is kept, which stays null when only the
      // protocol named the EDT.
      connection.resolveEdtScheduler() ?: scheduler
    }
    else {
      scheduler
    }

    delegate.dispatch(effectiveScheduler) {
      // The client id is set inside the dispatched block, so it holds on whichever thread finally
      // runs the action.
      ClientId.withExplicitClientId(connection.clientId) {
        action()
      }
    }
  }

  override val rdId: RdId
    get() = delegate.rdId
}
