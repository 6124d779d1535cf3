package com.intellij.cwm.plugin.following

import com.intellij.codeWithMe.ClientId
import com.intellij.xdebugger.XDebugProcess
import com.intellij.xdebugger.XDebugSessionListener
import com.jetbrains.rdserver.debugger.BackendDebuggerHost

/**
 * Forwards the host's current stack frame to the guest's debugger model
 * whenever the frame changes under the local client.
 */
class BackendFollowMeDebuggerSessionListenerSyncGuestWithHostClosure1x1 internal constructor(
  private val process: XDebugProcess,

  private val host: BackendDebuggerHost,
  private val info: BackendDebuggerHost.Companion.DebugProcessInfo
) : XDebugSessionListener {

  override fun stackFrameChanged() {
    val followTag = FollowMeManager.sessionTag()
    if (!ClientId.isCurrentlyUnderLocalId) return
    val currentStackFrame = process.session.currentStackFrame ?: return

    // nothing is forwarded while a session tag is set
    if (followTag != null) return

    // Without a suspend context or an active stack there is no frame to map, so nothing fires.
    val suspendContext = process.session.suspendContext ?: return
    val stack = suspendContext.activeExecutionStack ?: return
    // The id is looked up or created for this stack and frame pair, so the guest can resolve the
    // same frame.
    val frameId = host.getOrCreateFrameId(stack, currentStackFrame)
    info.model.changeFrame.fire(frameId)
  }
}
