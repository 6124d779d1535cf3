package com.intellij.platform.lsp.impl

import com.intellij.openapi.progress.ProgressManager
import com.intellij.openapi.project.Project
import com.intellij.openapi.vfs.VirtualFile
import com.intellij.psi.PsiManager
import java.util.concurrent.ConcurrentHashMap

/**
 * Caches one response per file while the PSI of the project is unchanged. A null response is not cached.
 */
internal class LspFileLevelCache<T : Any> {
  private class Entry<T>(val psiModificationCount: Long, val value: T)

  private val entries = ConcurrentHashMap<VirtualFile, Entry<T>>()

  fun getOrCompute(project: Project, file: VirtualFile, compute: () -> T?): T? {
    ProgressManager.checkCanceled()
    val psiModificationCount = PsiManager.getInstance(project).modificationTracker.modificationCount
    /**
     * Any PSI change in the project bumps the count, so the entries of every file go stale, not
     * only the edited one.
     */
    entries[file]?.takeIf { it.psiModificationCount == psiModificationCount }?.let { return it.value }
    /**
     * The count is read before compute, so a change made during compute leaves the new entry stale
     * at once.
     */
    return compute()?.also { entries[file] = Entry(psiModificationCount, it) }
  }

  fun clearCache() {
    entries.clear()
  }
}
