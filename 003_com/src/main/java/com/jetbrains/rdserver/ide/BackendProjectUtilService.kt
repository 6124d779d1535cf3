/*
 * Focuses a project's window for whichever client made the call: through the base service for
 * local sessions, or by firing an event on a remote client's project view model.
 */
package com.jetbrains.rdserver.ide

import com.intellij.codeWithMe.ClientId
import com.intellij.ide.impl.ProjectUtilService
import com.intellij.openapi.client.ClientSessionsManager
import com.intellij.openapi.project.Project
import com.jetbrains.codeWithMe.model.getProjectViewModel
import com.jetbrains.rdserver.core.getProtocolModel

class BackendProjectUtilService(project: Project) : ProjectUtilService(project) {
  override fun focusProjectWindow(stealFocusIfAppInactive: Boolean) {
    // The session is looked up for ClientId.current, so the same call can take either path
    // depending on the calling client.
    val projectSession = ClientSessionsManager.getProjectSession(project, ClientId.current)

    // A missing session is treated like a local one and falls back to the base behaviour instead
    // of failing.
    if (projectSession == null || projectSession.isLocal) {
      super.focusProjectWindow(stealFocusIfAppInactive)
      return
    }

    // Remote client: ask the client side to focus its project window
    val model = projectSession.getProtocolModel().getProjectViewModel()
    model.focusProjectWindow.fire(stealFocusIfAppInactive)
  }
}
