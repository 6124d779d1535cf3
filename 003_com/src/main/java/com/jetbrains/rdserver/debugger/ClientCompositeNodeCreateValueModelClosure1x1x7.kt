/*
 * Removes the mark from one debugger value at a caller-supplied index through the session's
 * value-marker manager, invoked as a suspend function of a lifetime and an index; it returns early
 * unless the backend guard is enabled.
 */
package com.jetbrains.rdserver.debugger

import com.intellij.openapi.client.ClientProjectSession
import com.intellij.xdebugger.XDebugProcess
import com.intellij.xdebugger.frame.XValue
import com.jetbrains.rd.util.lifetime.Lifetime

internal class ClientCompositeNodeCreateValueModelClosure1x1x7(private val session: ClientProjectSession,
                                                               private val process: XDebugProcess,
                                                               private val xValue: XValue) : suspend (Lifetime, Int) -> Unit {

  override suspend operator fun invoke(lifetime: Lifetime, index: Int) {
    if (!BackendDebuggerHost.isGuardEnabled()) return

    // The manager is resolved from the session on every call.
    val manager = BackendValueMarkersManager.getInstance(session)
    manager.unmarkValue(process, xValue, index)
  }
}
