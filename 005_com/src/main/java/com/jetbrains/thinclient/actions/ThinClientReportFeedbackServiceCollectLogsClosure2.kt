/*
 * Runs the log-collection step with progress reporting, passing the coroutine scope and project to
 * the next closure and returning its string.
 */
package com.jetbrains.thinclient.actions

import com.intellij.openapi.project.Project
import com.intellij.platform.util.progress.reportProgress
import kotlinx.coroutines.CoroutineScope

internal class ThinClientReportFeedbackServiceCollectLogsClosure2(private val project: Project) : suspend (CoroutineScope) -> String {

  override suspend fun invoke(scope: CoroutineScope): String {
    // The closure's string result is passed straight back as this invocation's result.
    return scope.reportProgress(action = ThinClientReportFeedbackServiceCollectLogsClosure2x1(scope, project))
  }
}
