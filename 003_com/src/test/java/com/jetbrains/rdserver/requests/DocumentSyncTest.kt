/*
 * Checks that DocumentSync.awaitDocumentSync returns at once when nothing is queued. Run under
 * PatchEngineSynchronizationData(2), it must stay suspended until client requests 1 and 2 have
 * both been handled. Each request is played by invoking TestHidingAction through
 * BackendCallActionRequestProcessor, with a RequestExecutionContext that carries the request id.
 */
package com.jetbrains.rdserver.requests

import com.intellij.openapi.actionSystem.AnActionEvent
import com.intellij.openapi.actionSystem.DataContext
import com.intellij.openapi.actionSystem.Presentation
import com.intellij.openapi.actionSystem.ex.ActionManagerEx
import com.intellij.openapi.application.ApplicationManager
import com.intellij.openapi.client.ClientSessionsUtil
import com.intellij.platform.rpc.backend.impl.DocumentSync
import com.jetbrains.rd.ide.model.RdCallActionRequest
import com.jetbrains.rd.platform.codeWithMe.patchEngine.PatchEngineSynchronizationData
import com.jetbrains.rdserver.actions.BackendCallActionRequestProcessor
import com.jetbrains.rdserver.ui.feelLuckUi.BackendFeelLuckyUiHelper
import kotlinx.coroutines.async
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withContext
import kotlinx.coroutines.withTimeout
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
    val session = ClientSessionsUtil.getCurrentSession(app)
    val processor = BackendCallActionRequestProcessor(ActionManagerEx())
    val action = ActionManagerEx().getAction("TestHidingAction")!!
    // Invokes the action for the current session with an empty data context, tagging it with the
    // given request id.
    suspend fun callAction(requestId: Long) = processor.tryInvokeAction(this, BackendFeelLuckyUiHelper.getInstance(session), action,
      AnActionEvent(Presentation(), DataContext { null }), RdCallActionRequest("TestHidingAction", false), RequestExecutionContext(session, requestId))
    // With 2 as the synchronization data, this wait must not finish before request 2 has run.
    val waiting = async { withContext(PatchEngineSynchronizationData(2)) { sync.awaitDocumentSync() } }
    callAction(1)
    // yield lets the waiting coroutine run up to its suspension before it is checked.
    yield()
    // Request 1 alone does not release the wait.
    assertFalse(waiting.isCompleted)
    callAction(2)
    // Fails with a timeout if request 2 has not released the wait within 5 seconds.
    withTimeout(5000) { waiting.await() }
    assertTrue(waiting.isCompleted)
  }
}
