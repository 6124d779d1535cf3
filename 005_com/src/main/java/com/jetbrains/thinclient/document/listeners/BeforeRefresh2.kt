/*
 * Queues a FrontendRefreshRequest on the frontend app session's async executor before a refresh.
 */
package com.jetbrains.thinclient.document.listeners

import com.jetbrains.rdclient.requests.FrontendAsyncRequestExecutor
import com.jetbrains.thinclient.document.requests.FrontendRefreshRequest
import com.jetbrains.thinclient.getFrontendAppSessionOrNull

suspend fun beforeRefresh2() {
  // Returns without sending anything while suppressed or when no app session exists.
  if (FrontendSaveAllDocumentsListener.isSuppressed()) return
  val appSession = getFrontendAppSessionOrNull() ?: return

  FrontendAsyncRequestExecutor.getInstance(appSession).submitRequest(FrontendRefreshRequest())
}
