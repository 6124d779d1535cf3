// Stand-in for the host platform: the sessions of the clients (the local one and those registered).
package com.intellij.openapi.client

import com.intellij.codeWithMe.ClientId
import com.intellij.openapi.application.ApplicationManager
import com.intellij.openapi.project.Project

object ClientSessionsManager {
  /** The project session of a client: the local one, else one of the registered sessions' ([ClientSessionsUtil.registerSession]). */
  @JvmStatic fun getProjectSession(project: Project, clientId: ClientId): ClientProjectSession? =
    if (clientId == ClientId.localId) ClientIdProjectSession(clientId, project)
    else project.sessions(ClientKind.REMOTE).firstOrNull { it.clientId == clientId }

  /** The application session of a client: the local one, else the registered one. */
  @JvmStatic fun getAppSession(clientId: ClientId): ClientAppSession? =
    if (clientId == ClientId.localId) ClientIdSession(clientId) else getAppSessions(ClientKind.REMOTE).firstOrNull { it.clientId == clientId }

  /** The registered sessions of the kind. */
  @JvmStatic fun getAppSessions(kind: ClientKind): List<ClientAppSession> =
    ClientSessionsUtil.sessions(ApplicationManager.getApplication(), kind).filter {
      when (kind) { ClientKind.REMOTE -> it.isRemote; ClientKind.GUEST -> it.isGuest; ClientKind.CONTROLLER -> it.isController }
    }

  @JvmStatic fun getProjectSessions(project: Project, kind: ClientKind): List<ClientProjectSession> =
    getAppSessions(kind).flatMap { it.projectSessions }.filter { it.project == project }
}
