// Stand-in for the host platform: the project sessions of the clients (the stand-in host has none).
package com.intellij.openapi.client

import com.intellij.codeWithMe.ClientId
import com.intellij.openapi.project.Project

object ClientSessionsManager {
  @JvmStatic fun getProjectSession(project: Project, clientId: ClientId): ClientProjectSession? = null

  @JvmStatic fun getProjectSessions(project: Project, kind: ClientKind): List<ClientProjectSession> = emptyList()
}
