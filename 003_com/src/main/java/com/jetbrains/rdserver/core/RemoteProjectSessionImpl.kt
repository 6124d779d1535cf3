package com.jetbrains.rdserver.core

import com.intellij.codeWithMe.ClientId
import com.intellij.openapi.client.ClientProjectSession
import com.intellij.openapi.components.sessionService
import com.intellij.openapi.project.Project
import com.jetbrains.rd.ide.model.Solution
import kotlinx.coroutines.CoroutineScope

/** The project-level session of a remote client. */
class RemoteProjectSessionImpl(
  override val appSession: RemoteAppSessionImpl,
  override val project: Project,
  val solution: Solution = Solution(),
  private val preloadedServices: List<Class<*>> = emptyList(),
) : ClientProjectSession {
  /**
   * Always the app session's id; a project session has no id of its own.
   */
  override val clientId: ClientId get() = appSession.clientId

  init {
    // Registers itself when constructed, so every instance appears in its app session's list.
    appSession.projectSessions.add(this)
  }

  /** Creates the services the session loads before the client starts using it. */
  fun preloadServices(scope: CoroutineScope) {
    // Each listed class is created as a service of this session.
    preloadedServices.forEach { sessionService(this, it) }
  }
}
