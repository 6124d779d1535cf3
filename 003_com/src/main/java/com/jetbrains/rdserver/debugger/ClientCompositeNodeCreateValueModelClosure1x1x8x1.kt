/*
 * Relays a computed inline-debugger source position to a remote callback model; the guard check
 * and the conversion are deferred through invokeLater to the application event thread.
 */
package com.jetbrains.rdserver.debugger

import com.intellij.openapi.client.ClientProjectSession
import com.intellij.util.application
import com.intellij.xdebugger.XSourcePosition
import com.intellij.xdebugger.frame.XInlineDebuggerDataCallback
import com.jetbrains.codeWithMe.model.InlineDebuggerDataCallback

class ClientCompositeNodeCreateValueModelClosure1x1x8x1 internal constructor(private val session: ClientProjectSession,
                                                                             private val callbackModel: InlineDebuggerDataCallback) : XInlineDebuggerDataCallback() {

  override fun computed(position: XSourcePosition?) {
    application.invokeLater {
      // A null position, a disabled guard, or a position with no model form means the remote
      // computed call is never started.
      if (BackendDebuggerHost.isGuardEnabled() && position != null) {
        val remoteSource = position.toModel(session.appSession)
        if (remoteSource != null) {
          callbackModel.computed.start(remoteSource)
        }
      }
    }
  }
}
