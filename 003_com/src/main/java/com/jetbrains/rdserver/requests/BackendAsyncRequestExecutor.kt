package com.jetbrains.rdserver.requests

import com.intellij.openapi.client.ClientAppSession
import com.intellij.openapi.components.service
import com.jetbrains.rd.util.lifetime.Lifetime
import com.jetbrains.rd.util.reactive.Signal
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex

/** Runs the requests of a client in order; a retry signal from the client starts a new generation of retries. */
class BackendAsyncRequestExecutor(private val session: ClientAppSession) {
  /** When requests were last retried, as a generation count. */
  data class RetryTimestamp(val generation: Int) {
    /**
     * Immutable, so a reader of the volatile field always sees a whole generation.
     */
    fun incrementGeneration(): RetryTimestamp = RetryTimestamp(generation + 1)
  }

  /**
   * Volatile alone does not make read-then-increment atomic; this mutex is for that.
   */
  val retryTimestampMutex: Mutex = Mutex()
  @Volatile var globalRetryTimestamp: RetryTimestamp = RetryTimestamp(0)
  /**
   * Highest completed request id. It starts at 0, so awaiting id 0 or below returns at once.
   */
  private val lastCompleted = MutableStateFlow(0L)

  fun bindWithModel(lifetime: Lifetime, retry: Signal<Unit>) {
    // Each retry signal gets its own coroutine, which ends with the lifetime.
    retry.advise(lifetime) { lifetime.coroutineScope.launch { BackendAsyncRequestExecutorBindWithModelClosure2(this@BackendAsyncRequestExecutor)(lifetime, Unit) } }
  }

  fun requestCompleted(requestId: Long) {
    // The maximum is kept, so a lower id completing late does not move it back.
    lastCompleted.value = maxOf(lastCompleted.value, requestId)
  }

  /** Suspends until the request (and so every request before it) is done. */
  suspend fun awaitRequest(requestId: Long) {
    // With 7 completed, awaiting 5 returns at once, while awaiting 9 waits until 9 or higher
    // completes.
    lastCompleted.first { it >= requestId }
  }

  companion object {
    fun getInstance(session: ClientAppSession): BackendAsyncRequestExecutor = session.service()
  }
}
