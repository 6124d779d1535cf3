package com.intellij.cwm.host.session

import com.intellij.openapi.components.service
import com.intellij.openapi.project.Project
import com.jetbrains.rdserver.connection.RemoteSession

/** The project's hosted session and the connections of its clients. */
class HostSessionManager(val project: Project) {
  /**
   * One RemoteSession per project, made with the manager and kept for its whole life.
   */
  val connectionManager: RemoteSession = RemoteSession()

  companion object {
    @JvmStatic fun getInstance(project: Project): HostSessionManager = project.service()
  }
}
