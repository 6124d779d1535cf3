/*
 * Implements a suspend function that has CWMBackendCollectZippedLogsWithRemoteAction collect logs
 * for the held project and returns the resulting File.
 */
package com.intellij.cwm.plugin.diagnostics

import com.intellij.openapi.project.Project

import java.io.File

import kotlinx.coroutines.CoroutineScope

internal class BackendReportIssueActionActionPerformedFileClosure1x1x1x1(private val project: Project) : suspend (CoroutineScope) -> File {

  /**
   * The scope is ignored, and each call creates a new collector instance.
   */
  override suspend fun invoke(scope: CoroutineScope): File {
    return CWMBackendCollectZippedLogsWithRemoteAction().collectLogs(project, true)
  }

}
