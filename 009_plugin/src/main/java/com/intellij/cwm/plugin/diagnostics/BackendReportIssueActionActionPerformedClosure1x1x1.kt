/*
 * Each step waits in its own coroutineScope. The upload therefore begins only after the zip step
 * and any coroutines it started have finished. A failure in either step ends invoke before the id
 * is logged.
 */
package com.intellij.cwm.plugin.diagnostics

import com.intellij.openapi.project.Project
import com.intellij.platform.util.progress.ProgressReporter
import kotlinx.coroutines.coroutineScope

// Zips the logs with those of the clients, then uploads the zip
internal class BackendReportIssueActionActionPerformedClosure1x1x1(private val project: Project) : suspend (ProgressReporter) -> Unit {
  override suspend fun invoke(reporter: ProgressReporter) {
    val file = coroutineScope { BackendReportIssueActionActionPerformedFileClosure1x1x1x1(project)(this) }
    val uploadedLogsId = coroutineScope { BackendReportIssueActionActionPerformedUploadedLogsIdClosure1x1x1x1(file)(this) }
    logger.info("logs uploaded as $uploadedLogsId")
  }
}
