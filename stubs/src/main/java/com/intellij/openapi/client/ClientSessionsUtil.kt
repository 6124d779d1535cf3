// Stand-in for the host platform: the client sessions; the current one is that of the thread's client id (the local one by default).
package com.intellij.openapi.client

import com.intellij.codeWithMe.ClientId
import com.intellij.openapi.application.Application

class ClientIdSession(override val clientId: ClientId) : ClientAppSession {
  override val isOwner: Boolean get() = clientId == ClientId.localId
}

object ClientSessionsUtil {
  private val LOCAL = ClientId("Host")

  /** The session of the thread's client: the one registered for it, else a session of its id alone. */
  @JvmStatic fun getCurrentSession(application: Application): ClientAppSession =
    (ClientId.currentOrNull ?: LOCAL).let { id -> remoteSessions.firstOrNull { it.clientId == id } ?: ClientIdSession(id) }

  private val remoteSessions = java.util.concurrent.CopyOnWriteArrayList<ClientAppSession>()

  /** Adds the session of a client that joined, until [lifetime] ends (what the host does when a client connects). */
  @JvmStatic fun registerSession(session: ClientAppSession, lifetime: com.jetbrains.rd.util.lifetime.Lifetime) {
    remoteSessions.add(session)
    lifetime.onTermination { remoteSessions.remove(session) }
  }

  /** The sessions of remote clients that joined; the stand-in host has no other. */
  @JvmStatic fun sessions(application: Application, kind: ClientKind): List<ClientAppSession> = remoteSessions.toList()

  /**
   * Every registered session is passed whatever the kind, unlike the platform, which keeps only
   * sessions of that kind.
   */
  @JvmStatic fun forEachSession(application: Application, kind: ClientKind, action: (ClientAppSession) -> Unit) =
    sessions(application, kind).forEach(action)

  @JvmStatic fun getCurrentSession(project: com.intellij.openapi.project.Project): ClientProjectSession =
    getCurrentSession(com.intellij.openapi.application.ApplicationManager.getApplication()).projectSessions.firstOrNull { it.project == project }
    ?: ClientIdProjectSession(ClientId.currentOrNull ?: LOCAL, project)

  @JvmStatic fun getCurrentSessionOrNull(application: Application): ClientAppSession? = getCurrentSession(application)

  suspend fun forEachSessionSuspending(application: Application, kind: ClientKind, action: suspend (ClientAppSession) -> Unit) {
    sessions(application, kind).forEach { action(it) }
  }
}
