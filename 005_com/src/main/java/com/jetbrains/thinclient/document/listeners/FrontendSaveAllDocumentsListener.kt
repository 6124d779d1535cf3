package com.jetbrains.thinclient.document.listeners

import com.intellij.ide.SaveAndSyncHandler
import java.util.concurrent.atomic.AtomicInteger

/**
 * Before the frontend saves or refreshes, asks the backend to do the same ([beforeSave2], [beforeRefresh2]); not while the save
 * itself comes from the backend ([suppressWhile]).
 */
class FrontendSaveAllDocumentsListener {
  suspend fun beforeSave(task: SaveAndSyncHandler.SaveTask, forceExecuteImmediately: Boolean) = beforeSave2(task, forceExecuteImmediately)

  suspend fun beforeRefresh() = beforeRefresh2()

  companion object {
    // A counter, not a flag, so nested or concurrent suppressWhile calls keep saves suppressed
    // until the last one ends.
    private val suppressions = AtomicInteger()

    fun isSuppressed(): Boolean = suppressions.get() > 0

    suspend fun <T> suppressWhile(action: suspend () -> T): T {
      suppressions.incrementAndGet()
      try {
        return action()
      }
      finally {
        // Decremented in finally, so a failing or cancelled action does not leave saves
        // suppressed.
        suppressions.decrementAndGet()
      }
    }
  }
}
