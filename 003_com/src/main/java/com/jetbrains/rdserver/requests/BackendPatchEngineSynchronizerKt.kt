/*
 * Suspends until the current client session's backend request executor finishes the patch engine's
 * last queued request, within a timeout.
 */
package com.jetbrains.rdserver.requests

import com.intellij.openapi.application.ApplicationManager
import com.intellij.openapi.client.ClientSessionsUtil
import com.jetbrains.rd.platform.codeWithMe.patchEngine.getPatchEngineSynchronizationData
import kotlinx.coroutines.withTimeout
import kotlin.coroutines.coroutineContext
import kotlin.time.Duration
import kotlin.time.Duration.Companion.seconds

internal suspend fun awaitPatchEngine(timeout: Duration = 30.seconds) {
  // No synchronization data in this coroutine context: return without waiting.
  val synchronizationData = getPatchEngineSynchronizationData(coroutineContext) ?: return
  val requestExecutor = BackendAsyncRequestExecutor.getInstance(ClientSessionsUtil.getCurrentSession(ApplicationManager.getApplication()))
  // Throws TimeoutCancellationException after timeout, 30 seconds by default.
  withTimeout(timeout) {
    requestExecutor.awaitRequest(synchronizationData.lastQueuedRequest)
  }
}
