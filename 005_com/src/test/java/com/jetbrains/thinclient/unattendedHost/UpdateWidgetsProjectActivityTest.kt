/*
 * Runs the registered UpdateWidgetsProjectActivity, found among the postStartupActivity
 * extensions, for a stub project. It then checks that the project's StatusBarWidgetsManager
 * updated the connection widget factory and the write locks indicator factory exactly once each.
 */
package com.jetbrains.thinclient.unattendedHost

import com.intellij.openapi.application.ApplicationManager
import com.intellij.openapi.components.service
import com.intellij.openapi.project.Project
import com.intellij.openapi.wm.impl.status.widget.StatusBarWidgetsManager
import com.jetbrains.thinclient.connection.ConnectionWidgetFactory
import com.jetbrains.thinclient.internal.ThinClientWriteLocksIndicatorFactory
import kotlinx.coroutines.runBlocking
import org.junit.jupiter.api.Assertions.assertEquals
import org.junit.jupiter.api.Test

class UpdateWidgetsProjectActivityTest {
  private val project = object : Project {
    override val name: String get() = "widgets"
  }

  @Test
  fun `an opened project updates the connection and write-lock widgets`() = runBlocking {
    val application = ApplicationManager.getApplication()
    application.extensionBeans("com.intellij.postStartupActivity").map { application.extension(it) }
      .filterIsInstance<UpdateWidgetsProjectActivity>().single().execute(project)
    val manager = project.service<StatusBarWidgetsManager>()
    // Counts are kept per factory class, so a count of one for each shows that the activity
    // updates both factories and neither of them twice.
    assertEquals(1, manager.updateCount(ConnectionWidgetFactory::class.java))
    assertEquals(1, manager.updateCount(ThinClientWriteLocksIndicatorFactory::class.java))
  }
}
