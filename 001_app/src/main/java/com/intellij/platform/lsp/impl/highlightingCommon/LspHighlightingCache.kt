package com.intellij.platform.lsp.impl.highlightingCommon

import com.intellij.openapi.project.Project
import com.intellij.openapi.vfs.VirtualFile
import com.intellij.psi.util.PsiModificationTracker
import com.intellij.util.concurrency.annotations.RequiresReadLock
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import java.util.concurrent.ConcurrentHashMap

/**
 * Highlighting data that a server computes for a whole file. Highlighting must not wait for the server, so [getData]
 * answers only from the cache and, when the cache holds nothing for the current PSI state, asks the server in the
 * background; once the response is stored, [onResponseReceived] restarts highlighting so that it is shown.
 */
abstract class LspHighlightingCache<T : Any>(private val project: Project) {
  /**
   * The data paired with the PSI count it was requested at; an entry with any other count is
   * stale.
   */
  private class Entry<T>(val modificationCount: Long, val data: T)

  /**
   * One entry per file: a newer response replaces the older one.
   */
  private val entries = ConcurrentHashMap<VirtualFile, Entry<T>>()

  /** The PSI modification count each file is being requested for, so that one state is requested once. */
  private val pendingRequests = ConcurrentHashMap<VirtualFile, Long>()

  /**
   * With SupervisorJob, one failed request does not cancel the others. Requests run off the
   * caller's thread.
   */
  private val scope = CoroutineScope(SupervisorJob() + Dispatchers.Default)

  @RequiresReadLock
  abstract fun isSupportedForFile(file: VirtualFile): Boolean

  protected abstract suspend fun sendRequest(file: VirtualFile): T?

  protected abstract suspend fun onResponseReceived(file: VirtualFile)

  @RequiresReadLock
  fun getData(file: VirtualFile): T? {
    // An unsupported file gets null and never starts a request.
    if (!isSupportedForFile(file)) return null

    // The count is project-wide, so a change in any file makes every file's entry stale.
    val modificationCount = PsiModificationTracker.getInstance(project).modificationCount
    val entry = entries[file]
    if (entry != null && entry.modificationCount == modificationCount) return entry.data

    // put returns the previous count, and equal means this state is already requested. Example:
    // pending 41, now 42, so a new request starts. The older request's remove(file, 41) then
    // leaves 42 in place.
    if (pendingRequests.put(file, modificationCount) != modificationCount) {
      scope.launch {
        try {
          // No response is not stored: the next highlighting pass asks again.
          val data = sendRequest(file) ?: return@launch
          // Stored under the count at request time, so if the PSI changed meanwhile the entry is
          // already stale.
          entries[file] = Entry(modificationCount, data)
        }
        finally {
          // only after the data is stored, or a pass in between would ask a second time
          pendingRequests.remove(file, modificationCount)
        }
        // Reached only when data was stored: a null response or a thrown exception skips the
        // restart.
        onResponseReceived(file)
      }
    }
    // Data of an older PSI state would be shown at wrong offsets, so nothing is shown until the response.
    return null
  }

  fun dispose() {
    // The scope is never recreated, so this cache starts no requests after dispose.
    scope.cancel()
    entries.clear()
  }
}
