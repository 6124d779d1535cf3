package com.intellij.cwm.auth.logging

import com.intellij.idea.AppMode
import com.intellij.openapi.components.service
import com.intellij.openapi.project.Project

/** The project's shared session with the lobby server: where the host listens, and whether a session is active. */
class RemoteSessionManager(val project: Project) {
  companion object {
    @Volatile private var sessionActive = false

    @JvmStatic val isSessionActive: Boolean get() = sessionActive

    @JvmStatic fun setSessionActive(active: Boolean) {
      sessionActive = active
    }

    /** Set on a remote-development host. */
    @JvmStatic val isRemoteFlagSet: Boolean get() = AppMode.isRemoteDevHost()

    @JvmStatic fun getInstance(project: Project): RemoteSessionManager = project.service()
  }
}
