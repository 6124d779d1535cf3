// Stand-in for the rd platform: applies a client's document changes; changes made during an accumulating session go out together.
package com.jetbrains.rd.ide.requests

import com.intellij.openapi.client.ClientSession
import kotlinx.coroutines.CompletableDeferred

class RdPatchEngine {
  class AccumulatingSession(val details: String) {
    private val completed = CompletableDeferred<Unit>()
    fun complete() { completed.complete(Unit) }
    suspend fun awaitCompleted() = completed.await()
  }

  class ChangeAccumulatingSessionToken(val session: AccumulatingSession)

  @Volatile var currentSession: AccumulatingSession? = null
    private set

  /** Returns once no accumulating session is open. */
  suspend fun awaitNoPatches() {
    currentSession?.awaitCompleted()
  }

  fun openAccumulatingSession(startNow: Boolean, details: String, session: ClientSession): ChangeAccumulatingSessionToken =
    ChangeAccumulatingSessionToken(AccumulatingSession(details).also { currentSession = it })
}
