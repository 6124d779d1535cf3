/*
 * When recent projects are reopened, asks the controller session to focus the active project's
 * window by passing its rdProjectId through the solution model.
 */
package com.jetbrains.rdserver.ide

import com.intellij.ide.RecentProjectsManager
import com.intellij.openapi.project.Project
import com.intellij.util.getApplication
import com.jetbrains.rd.ide.model.getSolutionModel
import com.jetbrains.rd.platform.rdProjectId
import com.jetbrains.rdserver.core.getProtocol
import com.jetbrains.rdserver.unattendedHost.getControllerSessionOrNull

class BackendLastProjectsListener : RecentProjectsManager.LastProjectsListener {
  override fun lastProjectsReopened(activeProject: Project) {
    // Each link can be null, such as when no controller session is attached; any missing link ends
    // the method without sending a focus request.
    val controllerSession = getControllerSessionOrNull(getApplication()) ?: return
    val protocol = controllerSession.getProtocol() ?: return
    val model = protocol.getSolutionModel() ?: return
    val focusProjectWindow = model.focusProjectWindow ?: return
    focusProjectWindow.set(activeProject.rdProjectId)
  }
}
