package com.intellij.cwm.plugin.following

import com.jetbrains.rdserver.debugger.BackendDebuggerHost
import com.jetbrains.rdserver.debugger.BackendDebuggerHost.Companion.DebugProcessInfo

/** Makes a guest's debugger follow the frame the host's user moves to. */
class BackendFollowMeDebuggerSessionListener(private val host: BackendDebuggerHost) {
  /** Subscribes the guest's session model of [info] to the frame changes of its debug session. */
  fun syncGuestWithHost(info: DebugProcessInfo) =
    info.process.session.addSessionListener(BackendFollowMeDebuggerSessionListenerSyncGuestWithHostClosure1x1(info.process, host, info))
}
