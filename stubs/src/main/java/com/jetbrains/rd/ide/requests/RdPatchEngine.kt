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

  /** Where the changes of the current session go. */
  class ChangeScope {
    val changes: MutableList<com.jetbrains.rd.ide.model.RdPatchItem> = java.util.concurrent.CopyOnWriteArrayList()
    fun pushChange(item: com.jetbrains.rd.ide.model.RdPatchItem) { changes.add(item) }
  }

  val currentChangeScope: ChangeScope = ChangeScope()

  fun startNewSession(name: String, session: ClientSession) {
    currentSession = AccumulatingSession(name)
  }

  fun cancelLastSession(reason: Throwable) {
    currentSession?.complete()
    currentSession = null
  }

  fun closeCurrentSession(name: String) {
    currentSession?.complete()
    currentSession = null
  }

  /** Returns once no accumulating session is open. */
  suspend fun awaitNoPatches() {
    currentSession?.awaitCompleted()
  }

  fun openAccumulatingSession(startNow: Boolean, details: String, session: ClientSession): ChangeAccumulatingSessionToken =
    ChangeAccumulatingSessionToken(AccumulatingSession(details).also { currentSession = it })
}
