package com.intellij.platform.lsp.impl.highlighting

import com.intellij.openapi.progress.ProgressManager
import com.intellij.openapi.project.Project
import com.intellij.openapi.vfs.VirtualFile
import com.intellij.psi.PsiManager
import com.intellij.util.concurrency.annotations.RequiresBackgroundThread
import org.eclipse.lsp4j.DocumentHighlight
import org.eclipse.lsp4j.Position

/**
 * Caches the last document highlighting result.
 */
internal class LspDocumentHighlightingCache {
  private var lastPosition: Position? = null
  private var lastFile: VirtualFile? = null
  /**
   * -1 together with the nulls marks an empty cache.
   */
  private var lastPsiModificationCount: Long = -1
  private var lastResult: List<DocumentHighlight>? = null

  /**
   * Returns cached document highlighting result if the position and file match,
   * otherwise executes the provided computation and caches its result if they don't match.
   *
   * @param position The cursor position document shows highlighting for
   * @param file The file to highlight
   * @param compute The computation to execute if cache misses
   * @return List of document highlights
   */
  @RequiresBackgroundThread
  @Synchronized
  fun getOrCompute(
    project: Project,
    file: VirtualFile,
    position: Position,
    compute: () -> List<DocumentHighlight>?
  ): List<DocumentHighlight>? {
    ProgressManager.checkCanceled()
    // The count is project-wide, so a PSI change in any file invalidates the cached result.
    val psiModificationCount = PsiManager.getInstance(project).modificationTracker.modificationCount
    // If the file has changed, our cached positions belong to the previous one
    val cachedResult =
      if (lastFile == file && lastPsiModificationCount == psiModificationCount && isPositionCached(position)) {
        lastResult
      }
      else {
        null
      }
    if (cachedResult != null) {
      // The caret moved within a cached range. Remember the new position so an exact repeat
      // matches directly.
      lastPosition = position
      return cachedResult
    }

    // A null result is not cached, and the previous entry is kept.
    return compute()?.also { newResult ->
      cacheResult(file, position, psiModificationCount, newResult)
    }
  }

  /** Clears the cache */
  @Synchronized
  fun clearCache() {
    lastPosition = null
    lastFile = null
    lastPsiModificationCount = -1
    lastResult = null
  }

  private fun cacheResult(file: VirtualFile, position: Position, psiModCount: Long, payload: List<DocumentHighlight>) {
    lastPosition = position
    lastFile = file
    lastPsiModificationCount = psiModCount
    lastResult = payload
  }

  private fun isPositionCached(position: Position): Boolean {
    if (lastPosition == position) {
      return true
    }
    // Moving the caret within any range highlighted for the previous position reuses that result.
    return lastResult?.any { it.range.containsPosition(position) } ?: false
  }
}
