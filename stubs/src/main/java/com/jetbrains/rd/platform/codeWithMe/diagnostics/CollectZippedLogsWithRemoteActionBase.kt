// Stand-in for the host platform: the action that zips the logs, with those of the remote clients where it can.
package com.jetbrains.rd.platform.codeWithMe.diagnostics

import com.intellij.openapi.actionSystem.AnAction
import com.intellij.openapi.actionSystem.AnActionEvent
import com.intellij.openapi.project.Project
import kotlinx.coroutines.runBlocking
import java.io.File

abstract class CollectZippedLogsWithRemoteActionBase : AnAction() {
  abstract fun canCollectRemoteLogs(project: Project?): Boolean

  abstract suspend fun collectLogs(project: Project?, collectClientLogs: Boolean): File


  override fun actionPerformed(e: AnActionEvent) {
    val project = e.project
    runBlocking { collectLogs(project, canCollectRemoteLogs(project)) }
  }
}
