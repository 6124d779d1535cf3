// Stand-in for the host platform: the client sessions; the current one is that of the thread's client id (the local one by default).
package com.intellij.openapi.client

import com.intellij.codeWithMe.ClientId
import com.intellij.openapi.application.Application

class ClientIdSession(override val clientId: ClientId) : ClientAppSession {
  override val isOwner: Boolean get() = clientId == ClientId.localId
}

object ClientSessionsUtil {
  private val LOCAL = ClientId("Host")

  @JvmStatic fun getCurrentSession(application: Application): ClientIdSession = ClientIdSession(ClientId.currentOrNull ?: LOCAL)

  /** The stand-in host has only its local session: no remote one. */
  @JvmStatic fun sessions(application: Application, kind: ClientKind): List<ClientAppSession> = emptyList()

  @JvmStatic fun getCurrentSessionOrNull(application: Application): ClientAppSession? = getCurrentSession(application)

  suspend fun forEachSessionSuspending(application: Application, kind: ClientKind, action: suspend (ClientAppSession) -> Unit) {
    sessions(application, kind).forEach { action(it) }
  }
}
