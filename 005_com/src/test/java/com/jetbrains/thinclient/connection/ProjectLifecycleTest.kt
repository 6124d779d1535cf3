/*
 * Exercises the thin client's project lifecycle through the platform's extension points. The
 * registered ThinClientProjectActivity, run for a stub project, must complete the startup
 * service's ready deferred. The FlowTerminationProvider then waits for a project close, and the
 * message of its action must be the project's name.
 */
package com.jetbrains.thinclient.connection

import com.intellij.openapi.application.ApplicationManager
import com.intellij.openapi.project.Project
import com.intellij.openapi.project.ProjectCloseListener
import com.intellij.openapi.startup.ProjectActivity
import com.jetbrains.thinclient.session.messages.FlowTerminationProvider
import com.jetbrains.thinclient.session.messages.TerminationActionProvider
import kotlinx.coroutines.async
import kotlinx.coroutines.delay
import kotlinx.coroutines.runBlocking
import org.junit.jupiter.api.Assertions.assertEquals
import org.junit.jupiter.api.Assertions.assertTrue
import org.junit.jupiter.api.Test

class ProjectLifecycleTest {
  /**
   * Only the name is overridden, and "demo" is what the termination action's message must repeat.
   */
  private val project = object : Project {
    override val name: String get() = "demo"
  }

  @Test
  fun `an opened project makes the start ready, and closing it ends the session with the project's status`() = runBlocking {
    val application = ApplicationManager.getApplication()
    application.extensionBeans("com.intellij.postStartupActivity").map { application.extension(it) }
      .filterIsInstance<ThinClientProjectActivity>().single().execute(project)
    assertTrue(ThinClientStartupService.getInstance().ready.isCompleted)

    val provider = TerminationActionProvider.extensionPoint.extensionList.filterIsInstance<FlowTerminationProvider>().single()
    val action = async { provider.getTerminationActionSuspending() }
    val closeListeners = application.listeners(ProjectCloseListener::class.java.name).filterIsInstance<ProjectCloseListener>()
    // The close listeners are fired in a loop because the async provider may not be waiting yet
    // when the first close is sent; each round waits 10 ms.
    while (!action.isCompleted) {
      closeListeners.forEach { it.projectClosingBeforeSave(project) }
      delay(10)
    }
    assertEquals("demo", action.await()?.message)
  }
}
