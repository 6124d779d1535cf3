// Stand-in for the host platform: the sessions of the clients (the local one and those registered).
package com.intellij.openapi.client

import com.intellij.codeWithMe.ClientId
import com.intellij.openapi.project.Project

object ClientSessionsManager {
  /** The project session of a client: the local one, else one of the registered sessions' ([ClientSessionsUtil.registerSession]). */
  @JvmStatic fun getProjectSession(project: Project, clientId: ClientId): ClientProjectSession? =
    if (clientId == ClientId.localId) ClientIdProjectSession(clientId, project)
    else project.sessions(ClientKind.REMOTE).firstOrNull { it.clientId == clientId }

  /** The application session of a client: the local one only, in the stand-in. */
  @JvmStatic fun getAppSession(clientId: ClientId): ClientAppSession? = if (clientId == ClientId.localId) ClientIdSession(clientId) else null

  @JvmStatic fun getAppSessions(kind: ClientKind): List<ClientAppSession> = emptyList()

  @JvmStatic fun getProjectSessions(project: Project, kind: ClientKind): List<ClientProjectSession> = emptyList()
}
