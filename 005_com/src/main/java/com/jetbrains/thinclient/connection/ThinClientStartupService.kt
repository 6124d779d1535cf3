/*
 * One-shot readiness signal for the whole app: callers await ready, and the first call to
 * signalReady, markCompleted or markReady completes it.
 */
package com.jetbrains.thinclient.connection

import com.intellij.openapi.components.Service
import com.intellij.openapi.components.service
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.Deferred

@Service(Service.Level.APP)
internal class ThinClientStartupService {
  private val readyDeferred = CompletableDeferred<Unit>()

  /**
   * Exposed as a read-only Deferred, so only this class can complete it.
   */
  val ready: Deferred<Unit> = readyDeferred

  fun signalReady() {
    // Later calls have no effect, because complete on an already finished deferred just returns
    // false.
    readyDeferred.complete(Unit)
  }

  fun markCompleted() {
    readyDeferred.complete(Unit)
  }

  companion object {
    fun markReady() {
      getInstance().signalReady()
    }

    fun getInstance(): ThinClientStartupService = service<ThinClientStartupService>()
  }
}
