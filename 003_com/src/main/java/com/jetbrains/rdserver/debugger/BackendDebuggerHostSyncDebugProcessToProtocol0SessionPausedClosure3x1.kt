/*
 * Runs when a debug session pauses and publishes that pause on a shared session model. The model
 * is built once and stored in the AtomicReference, and the host is told about it. Each call then
 * builds a fresh suspend-context model and sets it on the model's suspendContext property.
 */
package com.jetbrains.rdserver.debugger

import com.intellij.xdebugger.XDebugProcess
import com.jetbrains.codeWithMe.model.DebuggerSessionModel
import kotlinx.coroutines.CoroutineScope
import java.util.concurrent.atomic.AtomicReference

internal class BackendDebuggerHostSyncDebugProcessToProtocol0SessionPausedClosure3x1(private val sessionModel: AtomicReference<DebuggerSessionModel?>,
  private val host: BackendDebuggerHost,
  private val debugProcess: XDebugProcess) : suspend (CoroutineScope) -> Unit {
  override suspend fun invoke(scope: CoroutineScope) {
    // The session model is created lazily on the first pause
    if (sessionModel.get() == null) {
      sessionModel.set(createSessionModel(host, debugProcess))
      host.onSessionModelInitialized(sessionModel.get()!!, debugProcess)
    }
    // The !! throws a NullPointerException if the session has no current suspend context when this
    // runs.
    val suspendContext = debugProcess.session.suspendContext!!
    val suspendContextModel = createSuspendContextModel(suspendContext, host.session, debugProcess)
    sessionModel.get()!!.suspendContext.set(suspendContextModel)
  }
}
