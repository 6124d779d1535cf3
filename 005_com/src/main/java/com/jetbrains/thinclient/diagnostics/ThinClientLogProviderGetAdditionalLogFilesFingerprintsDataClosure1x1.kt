/*
 * Suspending block that requests fingerprints data from the project solution's diagnostics model
 * and returns null if no reply arrives within ten seconds.
 */
package com.jetbrains.thinclient.diagnostics

import com.intellij.openapi.project.Project
import com.jetbrains.codeWithMe.model.FingerprintsData
import com.jetbrains.codeWithMe.model.codeWithMeDiagnosticsModel
import com.jetbrains.thinclient.connection.ProjectModels
import kotlin.time.Duration.Companion.seconds
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.withTimeoutOrNull

internal class ThinClientLogProviderGetAdditionalLogFilesFingerprintsDataClosure1x1(private val project: Project) : suspend (CoroutineScope) -> FingerprintsData? {

    /**
     * On timeout, withTimeoutOrNull cancels the pending call and yields null rather than throwing.
     */
    override suspend fun invoke(scope: CoroutineScope): FingerprintsData? = withTimeoutOrNull(10.seconds) {
        ProjectModels.solution(project).codeWithMeDiagnosticsModel.getFingerprints.startSuspending(Unit)
    }
}
