// Stand-in for the rd platform: applies a client's document changes; changes made during an accumulating session go out together.
package com.jetbrains.rd.ide.requests

import com.intellij.openapi.client.ClientSession
import kotlinx.coroutines.CompletableDeferred

class RdPatchEngine {
  class AccumulatingSession(val details: String, val changeScope: ChangeScope = ChangeScope()) {
    fun buildPatchAndClear(): com.jetbrains.rd.ide.model.RdPatch =
      com.jetbrains.rd.ide.model.RdPatch(changeScope.changes.toList()).also { changeScope.changes.clear() }

    private val completed = CompletableDeferred<Unit>()
    fun complete() { completed.complete(Unit) }
    suspend fun awaitCompleted() = completed.await()
  }

  class ChangeAccumulatingSessionToken(val session: AccumulatingSession, private val engine: RdPatchEngine? = null) : java.io.Closeable {
    override fun close() {
      if (engine?.currentSession === session) engine.closeCurrentSession(session.details)
    }
  }

  val hasActivePatch: Boolean get() = currentSession != null

  fun softAssertThereIsNoActivePatch(message: String) {
    if (hasActivePatch) System.err.println("WARN [RdPatchEngine] " + message)
  }

  /** Opens a session whose changes go to [currentChangeScope]; closing the token closes it. */
  fun openAccumulatingSession(startNow: Boolean, details: String): ChangeAccumulatingSessionToken =
    ChangeAccumulatingSessionToken(AccumulatingSession(details, currentChangeScope).also { currentSession = it }, this)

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
