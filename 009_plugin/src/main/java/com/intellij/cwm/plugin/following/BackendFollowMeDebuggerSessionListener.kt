package com.intellij.cwm.plugin.following

import com.intellij.openapi.client.ClientKind
import com.intellij.openapi.client.sessions
import com.intellij.openapi.components.service
import com.intellij.util.application
import com.intellij.xdebugger.XDebugProcess
import com.intellij.xdebugger.XDebuggerManagerListener
import com.jetbrains.rdserver.debugger.BackendDebuggerHost

/** On each debug process started, makes every guest's debugger follow the host's current frame. */
class BackendFollowMeDebuggerSessionListener : XDebuggerManagerListener {
  override fun processStarted(debugProcess: XDebugProcess) {
    for (session in application.sessions(ClientKind.REMOTE)) {
      val host = session.service<BackendDebuggerHost>()
      debugProcess.session.addSessionListener(
        BackendFollowMeDebuggerSessionListenerSyncGuestWithHostClosure1x1(debugProcess, host, host.getProcessInfo(debugProcess)))
    }
  }
}
