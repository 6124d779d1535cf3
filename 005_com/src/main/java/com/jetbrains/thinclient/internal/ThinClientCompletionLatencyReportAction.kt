/*
 * Adds a dumb-aware action that opens the completion latency report dialog for the current
 * project.
 */
package com.jetbrains.thinclient.internal

import com.intellij.openapi.actionSystem.AnActionEvent
import com.intellij.openapi.actionSystem.CommonDataKeys
import com.intellij.openapi.project.DumbAwareAction

class ThinClientCompletionLatencyReportAction : DumbAwareAction() {
  override fun actionPerformed(e: AnActionEvent) {
    // When the event carries no project, the action returns and shows no dialog.
    val project = e.getData(CommonDataKeys.PROJECT) ?: return
    ThinClientCompletionLatencyReportDialog(project).show()
  }
}
