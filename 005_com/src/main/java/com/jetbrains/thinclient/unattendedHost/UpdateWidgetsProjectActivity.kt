/*
 * Runs when a project opens and, on the event dispatch thread, asks the project's status-bar
 * widget manager to refresh the write-locks indicator widget and the connection widget, skipping
 * the work when the project has no status bar.
 */
package com.jetbrains.thinclient.unattendedHost

import com.intellij.openapi.application.EDT
import com.intellij.openapi.application.ModalityState
import com.intellij.openapi.application.asContextElement
import com.intellij.openapi.components.service
import com.intellij.openapi.project.Project
import com.intellij.openapi.startup.ProjectActivity
import com.intellij.openapi.wm.WindowManager
import com.intellij.openapi.wm.impl.status.widget.StatusBarWidgetsManager
import com.jetbrains.thinclient.connection.ConnectionWidgetFactory
import com.jetbrains.thinclient.internal.ThinClientWriteLocksIndicatorFactory
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class UpdateWidgetsProjectActivity : ProjectActivity {
  override suspend fun execute(project: Project) {
    // The any-modality state lets this run even while a modal dialog is open, instead of waiting
    // for the dialog to close.
    withContext(Dispatchers.EDT + ModalityState.any().asContextElement()) {
      if (WindowManager.getInstance().getStatusBar(project) == null) {
        return@withContext
      }

      val manager = project.service<StatusBarWidgetsManager>()
      manager.updateWidget(ThinClientWriteLocksIndicatorFactory::class.java)
      manager.updateWidget(ConnectionWidgetFactory::class.java)
    }
  }
}
