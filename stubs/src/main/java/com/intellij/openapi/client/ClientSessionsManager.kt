// Stand-in for the host platform: the project sessions of the clients (the stand-in host has none).
package com.intellij.openapi.client

import com.intellij.codeWithMe.ClientId
import com.intellij.openapi.project.Project

object ClientSessionsManager {
  @JvmStatic fun getProjectSession(project: Project, clientId: ClientId): ClientProjectSession? = null

  /** The application session of a client: the local one only, in the stand-in. */
  @JvmStatic fun getAppSession(clientId: ClientId): ClientAppSession? = if (clientId == ClientId.localId) ClientIdSession(clientId) else null

  @JvmStatic fun getAppSessions(kind: ClientKind): List<ClientAppSession> = emptyList()

  @JvmStatic fun getProjectSessions(project: Project, kind: ClientKind): List<ClientProjectSession> = emptyList()
}
