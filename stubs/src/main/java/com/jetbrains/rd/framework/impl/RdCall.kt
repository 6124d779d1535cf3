// Stand-in for the rd protocol library: a call to the other side of the wire, answered by the handler that side sets.
package com.jetbrains.rd.framework.impl

import kotlinx.coroutines.launch

class RdCall<TReq, TRes> {
  @Volatile private var handler: (suspend (TReq) -> TRes)? = null

  fun set(handler: suspend (TReq) -> TRes) {
    this.handler = handler
  }

  /** Calls the other side without waiting for its answer. */
  fun start(request: TReq) {
    scope.launch { startSuspending(request) }
  }

  /** Calls the other side without waiting for its answer, unless [lifetime] has ended. */
  fun start(lifetime: com.jetbrains.rd.util.lifetime.Lifetime, request: TReq) {
    if (lifetime.isAlive) start(request)
  }

  /** Calls the other side and hands how the call ended to [handler] on [scheduler], unless [lifetime] has ended by then. */
  fun startAndAdviseOn(lifetime: com.jetbrains.rd.util.lifetime.Lifetime, scheduler: com.jetbrains.rd.util.reactive.IScheduler, request: TReq,
                       handler: (com.jetbrains.rd.framework.RdTaskResult<TRes>) -> Unit) {
    val job = scope.launch {
      val result = try {
        com.jetbrains.rd.framework.RdTaskResult.Success(startSuspending(request))
      }
      catch (e: kotlinx.coroutines.CancellationException) {
        com.jetbrains.rd.framework.RdTaskResult.Cancelled()
      }
      catch (e: Exception) {
        com.jetbrains.rd.framework.RdTaskResult.Fault(e)
      }
      scheduler.queue { if (lifetime.isAlive) handler(result) }
    }
    lifetime.onTermination { job.cancel() }
  }

  private companion object {
    private val scope = kotlinx.coroutines.CoroutineScope(kotlinx.coroutines.SupervisorJob() + kotlinx.coroutines.Dispatchers.Default)
  }

  /** Calls the other side and waits for its answer; the call is cancelled when [lifetime] ends. */
  suspend fun startSuspending(lifetime: com.jetbrains.rd.util.lifetime.Lifetime, request: TReq): TRes {
    if (!lifetime.isAlive) throw kotlinx.coroutines.CancellationException("the call's lifetime has ended")
    return startSuspending(request)
  }
  /** Calls the other side and waits for its answer. */
  fun sync(request: TReq): TRes = kotlinx.coroutines.runBlocking { startSuspending(request) }

  /**
   * Unlike rd, which sends the request over the wire, this stub runs the handler set on this same
   * object; none set throws.
   */
  suspend fun startSuspending(request: TReq): TRes =
    (handler ?: throw IllegalStateException("no handler on the other side of the call"))(request)
}
