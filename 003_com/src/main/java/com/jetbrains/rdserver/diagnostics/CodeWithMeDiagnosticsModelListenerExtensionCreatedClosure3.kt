/*
 * Wraps a client session as a suspend callback that returns log file data for a project id, or
 * null.
 */
package com.jetbrains.rdserver.diagnostics

import com.intellij.openapi.client.ClientAppSession
import com.jetbrains.codeWithMe.model.LogFileData
import com.jetbrains.rd.ide.model.RdProjectId
import com.jetbrains.rd.util.lifetime.Lifetime

internal class CodeWithMeDiagnosticsModelListenerExtensionCreatedClosure3(val session: ClientAppSession) : suspend (Lifetime, RdProjectId) -> LogFileData? {
    override suspend fun invoke(lifetime: Lifetime, projectId: RdProjectId): LogFileData? {
        // The lifetime is unused; only the project id and stored session are passed on.
        return getLogsFromBackend(projectId, session)
    }
}
