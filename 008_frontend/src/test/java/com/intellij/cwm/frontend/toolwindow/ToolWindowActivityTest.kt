/*
 * Checks which kind of thin-client session gets the pair-session tool window. The test connects a
 * session, runs every registered post-startup project activity by hand against a bare project, and
 * then looks the window up by its id. The connection must come first, so that the activities see
 * its mode.
 */
package com.intellij.cwm.frontend.toolwindow

import com.intellij.cwm.plugin.common.toolWindow.CodeWithMeToolWindowFactory
import com.intellij.openapi.application.ApplicationManager
import com.intellij.openapi.project.Project
import com.intellij.openapi.startup.ProjectActivity
import com.intellij.openapi.wm.ToolWindowManager
import com.jetbrains.thinclient.connection.ThinClientSession
import kotlinx.coroutines.runBlocking
import org.junit.jupiter.api.Assertions.assertEquals
import org.junit.jupiter.api.Assertions.assertNull
import org.junit.jupiter.api.Test

class ToolWindowActivityTest {
  private val project = object : Project {}

  /**
   * This runs inside runBlocking because each activity's execute suspends.
   */
  private fun runStartupActivities() = runBlocking {
    val application = ApplicationManager.getApplication()
    application.extensionBeans("com.intellij.postStartupActivity").map { application.extension(it) as ProjectActivity }
      .forEach { it.execute(project) }
  }

  private fun connect(controllerMode: Boolean) =
    ThinClientSession.getInstance().connected(ThinClientSession.Info("session", null, "backend", "fingerprint", controllerMode))

  @Test
  fun `a guest gets the pair-session tool window registered and hidden, the controller does not`() {
    val toolWindows = ToolWindowManager.getInstance(project)
    connect(controllerMode = true)
    runStartupActivities()
    assertNull(toolWindows.getToolWindow(CodeWithMeToolWindowFactory.TOOL_WINDOW_ID))

    // After reconnecting as a guest, rerunning the activities must register the window and leave
    // it hidden.
    connect(controllerMode = false)
    runStartupActivities()
    assertEquals(false, toolWindows.getToolWindow(CodeWithMeToolWindowFactory.TOOL_WINDOW_ID)?.isVisible)
  }
}
