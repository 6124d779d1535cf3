package com.jetbrains.thinclient.actions

import com.intellij.openapi.actionSystem.AnActionEvent
import com.intellij.openapi.project.DumbAwareAction
import com.intellij.openapi.project.Project
import com.intellij.util.application
import kotlinx.coroutines.launch

/**
 * Opens the full IDE from a frontend process that was started embedded (its command is given to the process as
 * [flowFlags]); such a process is in the gateway mode that the other actions check.
 */
class OpenFullIdeFromEmbeddedFrontendProcessAction : DumbAwareAction() {
  override fun update(e: AnActionEvent) {
    // Shown only in a process that was given the full-IDE command property.
    e.presentation.isEnabledAndVisible = flowFlags() != null
  }

  override fun actionPerformed(e: AnActionEvent) {
    // Runs on the application scope, so closing a project does not cancel the start.
    application.coroutineScope.launch(block = OpenFullIdeFromEmbeddedFrontendProcessActionActionPerformedClosure1x1(this, e))
  }

  fun startFullIde(project: Project?) {
    // Without the command property, nothing starts.
    val command = flowFlags() ?: return
    // Split on single spaces with empty pieces dropped, so "a  b" gives [a, b] and a quoted
    // argument containing spaces is broken apart.
    ProcessBuilder(command.split(' ').filter { it.isNotEmpty() }).inheritIO().start()
  }

  companion object {
    private val fullIdeCommandProperty: String get() = "thin.client.embedded.full.ide.command"

    /** The command that starts the full IDE, set only in a frontend process started embedded. */
    fun flowFlags(): String? = System.getProperty(fullIdeCommandProperty)
  }
}
