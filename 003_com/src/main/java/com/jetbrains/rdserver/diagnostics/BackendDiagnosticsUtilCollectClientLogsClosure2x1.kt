package com.jetbrains.rdserver.diagnostics

import com.intellij.openapi.client.ClientAppSession
import com.intellij.platform.util.progress.ProgressReporter
import com.jetbrains.rd.platform.codeWithMe.diagnostics.LogTransmissionException
import java.io.File
import java.util.concurrent.CancellationException

/**
 * Fetches the logs of one client session as a progress item step.
 * Yields the log file, the session name and, on failure, the error message instead of the file.
 */
internal class BackendDiagnosticsUtilCollectClientLogsClosure2x1(
    private val reporter: ProgressReporter,
) : suspend (ClientAppSession) -> Triple<File?, String, String?> {
    override suspend operator fun invoke(session: ClientAppSession): Triple<File?, String, String?> = reporter.itemStep {
        val userName = session.name
        try {
            Triple(getLogsFromClient(session), userName, null)
        } catch (e: CancellationException) {
            Triple(null, userName, e.message)
        } catch (e: LogTransmissionException) {
            Triple(null, userName, e.message)
        } catch (e: Throwable) {
            Triple(null, userName, e.message)
        }
    }
}
