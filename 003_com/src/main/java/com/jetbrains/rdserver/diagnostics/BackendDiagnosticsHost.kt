package com.jetbrains.rdserver.diagnostics

import com.intellij.openapi.client.ClientAppSession
import com.intellij.openapi.components.service
import com.jetbrains.codeWithMe.model.codeWithMeDiagnosticsModel
import com.jetbrains.rd.ide.model.FileTransmissionRequest
import com.jetbrains.rdserver.core.protocol

/** The diagnostics of one client session. */
class BackendDiagnosticsHost(private val session: ClientAppSession) {
  /** Asks the client to send its log archive; null when it has none. */
  suspend fun getLog(): FileTransmissionRequest? = session.protocol.codeWithMeDiagnosticsModel.getClientLog.startSuspending(Unit)

  companion object {
    // One instance per client session, so each client's log request goes over that session's own
    // protocol.
    fun getInstance(session: ClientAppSession): BackendDiagnosticsHost = session.service()
  }
}
