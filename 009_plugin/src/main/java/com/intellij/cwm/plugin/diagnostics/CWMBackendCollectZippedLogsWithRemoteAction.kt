/*
 * Offers the log-collection action only while a remote client session exists, and hands the actual
 * zipping to the shared backend collector. The base class supplies the action's behaviour, and
 * this class decides when it is available.
 */
package com.intellij.cwm.plugin.diagnostics

import com.intellij.openapi.actionSystem.ActionUpdateThread
import com.intellij.openapi.actionSystem.AnActionEvent
import com.intellij.openapi.client.ClientKind
import com.intellij.openapi.client.sessions
import com.intellij.openapi.project.DumbAware
import com.intellij.openapi.project.Project
import com.intellij.util.application
import com.jetbrains.rd.platform.codeWithMe.diagnostics.CollectZippedLogsWithRemoteActionBase
import com.jetbrains.rdserver.diagnostics.collectLogsBackend

import java.io.File

class CWMBackendCollectZippedLogsWithRemoteAction : CollectZippedLogsWithRemoteActionBase(), DumbAware {
  override fun getActionUpdateThread(): ActionUpdateThread {
    return ActionUpdateThread.BGT
  }

  override fun update(e: AnActionEvent) {
    val project = e.project
    // Without an open project the action stays hidden, so from here the session check always
    // receives a non-null project.
    e.presentation.isEnabledAndVisible = project != null && canCollectRemoteLogs(project)
  }

  override fun canCollectRemoteLogs(project: Project?): Boolean {
    // A null project falls back to application-wide remote sessions.
    val clients = project?.sessions(ClientKind.REMOTE) ?: application.sessions(ClientKind.REMOTE)
    return clients.isNotEmpty()
  }

  override suspend fun collectLogs(project: Project?, collectClientLogs: Boolean): File {
    return collectLogsBackend(project, collectClientLogs)
  }
}
