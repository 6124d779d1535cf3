/*
 * On project startup, only in a guest frontend process, registers the Code With Me tool window
 * from the factory's task on the EDT and hides it immediately, so it exists but stays closed.
 */
package com.intellij.cwm.frontend.toolwindow

import com.intellij.cwm.plugin.common.toolWindow.CodeWithMeToolWindowFactory
import com.intellij.openapi.application.EDT
import com.intellij.openapi.project.Project
import com.intellij.openapi.startup.ProjectActivity
import com.intellij.openapi.wm.ToolWindowManager
import com.intellij.platform.frontend.split.FrontendProcessInfo
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class ThinClientCodeWithMeToolWindowStartupActivity : ProjectActivity {
  override suspend fun execute(project: Project) {
    if (FrontendProcessInfo.isGuest()) {
      // The registration and hide calls run on the EDT dispatcher; a non-guest process skips this
      // block and registers nothing.
      withContext(Dispatchers.EDT) {
        ToolWindowManager.getInstance(project).registerToolWindow(CodeWithMeToolWindowFactory.toolWindowTask).hide()
      }
    }
  }
}
