// Stand-in for the host platform: sends a session's frontend requests to the backend, in order (the models sent are kept: no wire here).
package com.jetbrains.rdclient.requests

import com.intellij.openapi.client.ClientAppSession
import com.jetbrains.rd.ide.model.RdRequest
import java.util.WeakHashMap

class FrontendAsyncRequestExecutor private constructor() {
  private val sent = java.util.concurrent.CopyOnWriteArrayList<RdRequest>()

  /** The models of the requests sent so far. */
  val sentModels: List<RdRequest> get() = sent.toList()

  /** The number of the last request queued, -1 before the first. */
  val lastQueuedRequest: Long get() = sent.size - 1L

  fun submitRequest(request: FrontendSimpleRequest) {
    sent.add(request.createModel())
  }

  companion object {
    private val executors = WeakHashMap<ClientAppSession, FrontendAsyncRequestExecutor>()

    fun getInstance(session: ClientAppSession): FrontendAsyncRequestExecutor =
      synchronized(executors) { executors.getOrPut(session) { FrontendAsyncRequestExecutor() } }
  }
}
