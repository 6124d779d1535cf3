/*
 * An Update that, when run, removes one client's id from the active-clients list in the protocol
 * model of each project session owned by remote app sessions. The id is fixed at construction and
 * is also handed to Update as its identity.
 */
package com.intellij.cwm.plugin.users

import com.intellij.codeWithMe.ClientId
import com.intellij.openapi.application.Application
import com.intellij.openapi.client.ClientAppSession
import com.intellij.openapi.client.ClientKind
import com.intellij.openapi.client.ClientProjectSession
import com.intellij.openapi.client.ClientSessionsUtil
import com.intellij.util.ui.update.Update
import com.jetbrains.rd.ide.model.cwmActiveClientsModel
import com.jetbrains.rdserver.core.protocolModel

class BackendCWMUserFocusHostListenerSessionCreatedFileClosedClosure2x1 internal constructor(private val currentClientId: ClientId) : Update(currentClientId) {
  override fun run() {
    val application: Application = com.intellij.util.application
    // Only sessions of the REMOTE kind are visited, so other session kinds keep their lists
    // unchanged.
    val kind = ClientKind.REMOTE
    // Drop the client from the active clients of every project session of each remote app session
    ClientSessionsUtil.forEachSession(application, kind) { appSession: ClientAppSession ->
      val projectSessions: Iterable<ClientProjectSession> = appSession.projectSessions
      for (session in projectSessions) {
        val activeClients = session.protocolModel.cwmActiveClientsModel.activeClients
        // Entries are removed by the id's value rather than the ClientId object.
        activeClients.remove(currentClientId.value)
      }
      // The lambda ends with an explicit Unit as its result.
      Unit
    }
  }
}
