/*
 * Records which document a client is in, for every remote session. The client id is passed to
 * Update as its identity. When run, it visits each remote application session and each of its
 * project sessions. It then either maps the client's id to the document's synchronizer id in the
 * active-clients map or removes the entry.
 */
package com.intellij.cwm.plugin.users

import com.intellij.codeWithMe.ClientId
import com.intellij.openapi.client.ClientKind
import com.intellij.openapi.client.ClientSessionsUtil
import com.intellij.openapi.editor.Document
import com.intellij.util.application
import com.intellij.util.ui.update.Update
import com.jetbrains.rd.ide.model.cwmActiveClientsModel
import com.jetbrains.rdserver.core.protocolModel
import com.jetbrains.rdserver.document.BackendDocumentHost

class ServerNotifyUpdate(
  private val clientId: ClientId,
  private val document: Document,
) : Update(clientId) {
  override fun run() {
    ClientSessionsUtil.forEachSession(application, ClientKind.REMOTE) { appSession ->
      val projectSessions = appSession.projectSessions

      for (clientSession in projectSessions) {
        val model = clientSession.protocolModel.cwmActiveClientsModel
        val activeClients = model.activeClients

        // The synchronizer is looked up per application session, so the entry is set or removed
        // according to that session's own synchronizer.
        val documentSynchronizer = BackendDocumentHost.getInstance(appSession).tryGetSynchronizer(document)
        if (documentSynchronizer == null) {
          activeClients.remove(clientId.value)
        }
        else {
          activeClients[clientId.value] = documentSynchronizer.documentId
        }
      }
    }
  }
}
