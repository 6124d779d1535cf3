/*
 * Wraps the archiving of already-collected client logs as a suspend function value, so a caller
 * can run it in a coroutine scope that writes into one shared zip compressor.
 */
package com.jetbrains.rdserver.diagnostics

import com.intellij.util.io.Compressor
import com.intellij.util.text.UniqueNameGenerator
import kotlinx.coroutines.CoroutineScope
import java.io.File

internal class BackendDiagnosticsUtilCollectLogsBackendClosure2x1x1x1(
    private val userLogs: List<Triple<File?, String, String?>>,
    private val prefixGenerator: UniqueNameGenerator,
    private val compressor: Compressor.Zip,
) : suspend (CoroutineScope) -> Unit {

    override suspend operator fun invoke(scope: CoroutineScope) {
        // Each triple carries a null file and an error message when that client's logs could not
        // be fetched.
        archiveUserLogs(userLogs, prefixGenerator, compressor)
    }
}
