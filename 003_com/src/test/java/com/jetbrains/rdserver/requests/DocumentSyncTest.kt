package com.jetbrains.rdserver.requests

import com.intellij.openapi.application.ApplicationManager
import com.intellij.openapi.client.ClientSessionsUtil
import com.intellij.platform.rpc.backend.impl.DocumentSync
import com.jetbrains.rd.platform.codeWithMe.patchEngine.PatchEngineSynchronizationData
import kotlinx.coroutines.async
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withContext
import kotlinx.coroutines.yield
import org.junit.jupiter.api.Assertions.assertFalse
import org.junit.jupiter.api.Assertions.assertTrue
import org.junit.jupiter.api.Test

class DocumentSyncTest {
  @Test
  fun `document sync waits for the client requests queued before it`() = runBlocking {
    val app = ApplicationManager.getApplication()
    val sync = app.getService(DocumentSync::class.java)!!
    sync.awaitDocumentSync() // nothing queued: returns at once
    val executor = BackendAsyncRequestExecutor.getInstance(ClientSessionsUtil.getCurrentSession(app))
    val waiting = async { withContext(PatchEngineSynchronizationData(2)) { sync.awaitDocumentSync() } }
    executor.requestCompleted(1)
    yield()
    assertFalse(waiting.isCompleted)
    executor.requestCompleted(2)
    waiting.await()
    assertTrue(waiting.isCompleted)
  }
}
