/*
 * Runs the two log steps under one progress reporter, each as an item step. The second step's work
 * runs as an async in the captured scope and is awaited, so its string is what invoke returns.
 */
package com.jetbrains.thinclient.actions

import com.intellij.openapi.project.Project
import com.intellij.platform.util.progress.ProgressReporter
import com.jetbrains.thinclient.diagnostics.collectLocalLogs
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async

// Zips the local logs, then uploads the zip
internal class ThinClientReportFeedbackServiceCollectLogsClosure2x1(private val scope: CoroutineScope, private val project: Project) :
  suspend (ProgressReporter) -> String {

  override suspend fun invoke(reporter: ProgressReporter): String {
    // collectLocalLogs returns the path of a temporary zip. It must finish before the next step,
    // which takes that path as a file.
    val logs = reporter.itemStep { project.collectLocalLogs() }
    // A failure in the async block is rethrown by await and leaves invoke with no result.
    return reporter.itemStep { scope.async(block = ThinClientReportFeedbackServiceCollectLogsIdClosure2x1x1(logs.toFile())).await() }
  }
}
