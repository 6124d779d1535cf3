/*
 * A suspendable function object that holds a client app session and, when invoked, looks up the
 * file transmission service for that session.
 */
package com.jetbrains.rdserver.diagnostics

import com.intellij.openapi.client.ClientAppSession
import com.jetbrains.rd.platform.codeWithMe.diagnostics.FileTransmissionService
import kotlinx.coroutines.CoroutineScope

internal class BackendDiagnosticsUtilGetLogsFromBackendTransmissionHostClosure2x1(private val session: ClientAppSession) :
  suspend (CoroutineScope) -> FileTransmissionService {
  override suspend operator fun invoke(scope: CoroutineScope): FileTransmissionService {
    // The lookup is repeated on each invocation rather than cached; the passed coroutine scope is
    // ignored.
    return FileTransmissionService.getInstance(session)
  }
}
