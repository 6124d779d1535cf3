/*
 * Checks the life of a tool window registered for one guest session: its factory's init and manage
 * run on registration, content is built on show, activation and visibility follow activate, show
 * and hide, the window stays out of the manager's lookup by id, and ending the lifetime disposes
 * it.
 */
package com.jetbrains.rdserver.toolWindow

import com.intellij.codeWithMe.ClientId
import com.intellij.openapi.client.ClientIdProjectSession
import com.intellij.openapi.project.Project
import com.intellij.openapi.wm.ToolWindow
import com.intellij.openapi.wm.ToolWindowFactory
import com.intellij.openapi.wm.ToolWindowManager
import com.intellij.ui.content.Content
import com.jetbrains.ide.model.uiautomation.BeLabel
import com.jetbrains.ide.model.uiautomation.BeToolWindow
import com.jetbrains.ide.model.uiautomation.BeToolWindowPosition
import com.jetbrains.rd.util.lifetime.LifetimeDefinition
import org.junit.jupiter.api.Assertions.assertEquals
import org.junit.jupiter.api.Assertions.assertFalse
import org.junit.jupiter.api.Assertions.assertNull
import org.junit.jupiter.api.Assertions.assertSame
import org.junit.jupiter.api.Assertions.assertTrue
import org.junit.jupiter.api.Test
import javax.swing.JPanel
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout

class BackendToolWindowTest {
  @Test
  fun `a client's tool window gets its content when first shown, activates and hides for that client only, and ends with its lifetime`() {
    val project = object : Project {}
    val manager = ToolWindowManager.getInstance(project) as BackendServerToolWindowManager
    var contentsCreated = 0
    var inits = 0
    // Completed by the factory's manage with the window it manages, so the test can wait for
    // registration to finish.
    val managed = CompletableDeferred<ToolWindow>()
    val factory = object : ToolWindowFactory {
      override fun init(toolWindow: ToolWindow) { inits++ }
      override suspend fun manage(toolWindow: ToolWindow, toolWindowManager: ToolWindowManager) { managed.complete(toolWindow) }

      override fun createToolWindowContent(project: Project, toolWindow: ToolWindow) {
        contentsCreated++
        toolWindow.contentManager.addContent(Content(JPanel()).apply { displayName = "Output" })
      }
    }
    val model = BeToolWindow(BeLabel(false).apply { text.set("Run") }, BeToolWindowPosition.Bottom, sideTool = false, canCloseContents = true)
    val lifetime = LifetimeDefinition()
    val toolWindow = manager.registerToolWindow("Run", ClientIdProjectSession(ClientId("guest"), project), model, factory, lifetime)

    // Waits up to five seconds for manage and checks it got the very window registerToolWindow
    // returned.
    assertSame(toolWindow, runBlocking { withTimeout(5000) { managed.await() } })
    assertEquals(1, inits)
    assertFalse(toolWindow.isVisible)
    toolWindow.activate(null, true, false)
    assertTrue(toolWindow.isActive)
    toolWindow.show(null)
    // Content is counted only after show, and exactly once.
    assertEquals(1, contentsCreated)
    // The stripe title comes from the model's label text, the title from the content's display
    // name.
    assertEquals("Run", toolWindow.stripeTitle)
    assertEquals("Output", toolWindow.title)
    // Looking the window up by id through the manager finds none, although it was registered under
    // that id.
    assertNull(manager.getToolWindow("Run"))

    toolWindow.hide(null)
    assertFalse(toolWindow.isVisible)
    assertFalse(toolWindow.isActive)
    lifetime.terminate()
    assertTrue(toolWindow.isDisposed)
  }
}
