/*
 * Simulates a backend-side file transfer for the current client session, either receiving a file
 * from the frontend or generating a test file and sending it. Both directions tag the request with
 * the shared simulation id and delete the file on the app executor afterwards.
 */
package com.jetbrains.rdserver.demo

import com.intellij.openapi.application.EDT
import com.intellij.openapi.client.ClientSessionsUtil
import com.intellij.util.application
import com.intellij.util.concurrency.AppExecutorUtil
import com.jetbrains.rd.ide.model.FileTransmissionRequest
import com.jetbrains.rd.platform.codeWithMe.demo.FileTransferSimulation
import com.jetbrains.rd.platform.codeWithMe.demo.FileTransferSimulationApi
import com.jetbrains.rd.platform.codeWithMe.diagnostics.FileTransmissionService
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal class BackendFileTransferSimulation: FileTransferSimulationApi {
  suspend override fun launchTransfer(front2Back: Boolean, name: String, size: Long) {
    // With no current client session there is nothing to transfer, so the call returns silently.
    val session = ClientSessionsUtil.getCurrentSessionOrNull(application) ?: return
    val service = withContext(Dispatchers.EDT) { FileTransmissionService.getInstance(session) }
    val request = FileTransmissionRequest(name, FileTransferSimulation.requestUuid)
    if (front2Back) {
      // thenApplyAsync deletes the received file only if receiving completes normally.
      service.receiveFileAsync(request).thenApplyAsync({ it.delete() }, AppExecutorUtil.getAppExecutorService())
    }
    else {
      val file = withContext(Dispatchers.IO) { FileTransferSimulation.generateTestFile(size) }
      // handleAsync deletes the generated file whether the send succeeds or fails.
      service.sendFileAsync(file, request).handleAsync({ _, _ -> file.delete() }, AppExecutorUtil.getAppExecutorService())
    }
  }
}
