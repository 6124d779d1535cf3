package com.intellij.platform.lsp.impl.selectWord

import com.intellij.openapi.progress.ProgressManager
import com.intellij.openapi.project.Project
import com.intellij.openapi.vfs.VirtualFile
import com.intellij.psi.PsiManager
import org.eclipse.lsp4j.Position
import org.eclipse.lsp4j.SelectionRange

/**
 * Keeps the last selection range: extend selection asks again and again for the same caret position while the
 * selection grows.
 */
internal class LspSelectionRangeCache {
  private var lastFile: VirtualFile? = null
  private var lastPosition: Position? = null
  private var lastPsiModificationCount: Long = -1
  private var lastResult: SelectionRange? = null

  /**
   * compute runs while holding this monitor, so concurrent callers wait for it rather than asking
   * the server twice.
   */
  @Synchronized
  fun getOrCompute(project: Project, file: VirtualFile, position: Position, compute: () -> SelectionRange?): SelectionRange? {
    // Throws if cancelled, before any server request.
    ProgressManager.checkCanceled()
    val psiModificationCount = PsiManager.getInstance(project).modificationTracker.modificationCount
    // A hit needs the same file, position and PSI count; any PSI change in the project misses.
    if (lastFile == file && lastPosition == position && lastPsiModificationCount == psiModificationCount) {
      lastResult?.let { return it }
    }
    // A null result is not cached, so the next call asks the server again.
    return compute()?.also {
      lastFile = file
      lastPosition = position
      lastPsiModificationCount = psiModificationCount
      lastResult = it
    }
  }

  @Synchronized
  fun clearCache() {
    lastFile = null
    // With lastFile null no call can match, whatever the stored count.
    lastPosition = null
    lastPsiModificationCount = -1
    lastResult = null
  }
}
