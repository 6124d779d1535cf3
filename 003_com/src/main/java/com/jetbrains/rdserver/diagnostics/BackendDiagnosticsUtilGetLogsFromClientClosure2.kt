/*
 * Looks up the file-transmission service on the UI thread, logs which client it is receiving from,
 * then suspends until the client's archive arrives as a local file.
 */
package com.jetbrains.rdserver.diagnostics

import com.intellij.openapi.application.EDT
import com.intellij.openapi.client.ClientAppSession
import com.jetbrains.rd.ide.model.FileTransmissionRequest
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.future.await
import kotlinx.coroutines.withContext
import java.io.File

/** Receives the client's log archive. */
internal class BackendDiagnosticsUtilGetLogsFromClientClosure2(
  private val request: FileTransmissionRequest,
  private val clientDescription: String,
  private val session: ClientAppSession,
) : suspend (CoroutineScope) -> File {
  override suspend fun invoke(scope: CoroutineScope): File {
    // Only the lookup made by the closure runs on the UI thread; the wait below resumes in the
    // caller's context.
    val service = withContext(Dispatchers.EDT, BackendDiagnosticsUtilGetLogsFromClientFileTransmissionHostClosure2x1(session))
    logger.info("receiving the logs of $clientDescription")
    return service.receiveFileAsync(request).await()
  }
}
