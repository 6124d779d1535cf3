/*
 * Implements a suspend function over a CoroutineScope that runs the report steps inside
 * reportProgress, passing the held project to BackendReportIssueActionActionPerformedClosure1x1x1
 * as the action.
 */
package com.intellij.cwm.plugin.diagnostics

import com.intellij.openapi.project.Project
import com.intellij.platform.util.progress.reportProgress

import kotlinx.coroutines.CoroutineScope

internal class BackendReportIssueActionActionPerformedClosure1x1(private val project: Project) : suspend (CoroutineScope) -> Unit {

    /**
     * Each call builds a new step object for the same project.
     */
    override suspend fun invoke(scope: CoroutineScope) {
        // Runs the report steps with the default progress size
        scope.reportProgress(action = BackendReportIssueActionActionPerformedClosure1x1x1(project))
    }
}
