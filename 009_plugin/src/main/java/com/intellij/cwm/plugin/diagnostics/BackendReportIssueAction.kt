package com.intellij.cwm.plugin.diagnostics

import com.intellij.openapi.actionSystem.AnAction
import com.intellij.openapi.actionSystem.AnActionEvent
import com.intellij.openapi.project.DumbAware
import com.intellij.util.application
import kotlinx.coroutines.launch

/** Reports an issue: zips the logs of the host and its clients and uploads them, in the background. */
class BackendReportIssueAction : AnAction(), DumbAware {
  override fun actionPerformed(e: AnActionEvent) {
    // Without a project the action does nothing.
    val project = e.project ?: return
    // Launched in the application's scope, so the upload continues after the action returns.
    application.coroutineScope.launch { BackendReportIssueActionActionPerformedClosure1x1(project)(this) }
  }
}
