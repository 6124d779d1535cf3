// Stand-in for the rd platform: file transfer with a client (the stand-in has no client to transfer with: every transfer fails).
package com.jetbrains.rd.platform.codeWithMe.diagnostics

import com.intellij.openapi.client.ClientAppSession
import com.jetbrains.rd.ide.model.FileTransmissionRequest
import java.io.File
import java.util.concurrent.CompletableFuture

class FileTransmissionService(session: ClientAppSession) {
  fun receiveFileAsync(request: FileTransmissionRequest): CompletableFuture<File> =
    CompletableFuture.failedFuture(IllegalStateException("no client to receive ${request.name} from"))

  fun sendFileAsync(file: File, request: FileTransmissionRequest): CompletableFuture<Unit> =
    CompletableFuture.failedFuture(IllegalStateException("no client to send ${request.name} to"))

  companion object {
    fun getInstance(session: ClientAppSession): FileTransmissionService = FileTransmissionService(session)
  }
}
