package com.jetbrains.rdserver.projectView

import com.intellij.ide.IdeView
import com.intellij.psi.PsiDirectory
import com.intellij.psi.PsiFile
import com.intellij.psi.PsiFileSystemItem

/** The directories of a client's project-view selection (a file stands for its directory), where new elements are created. */
class BackendIdeView(private val selection: () -> List<PsiFileSystemItem>?) : IdeView {
  override fun getDirectories(): Array<PsiDirectory> =
    selection().orEmpty().mapNotNull { it as? PsiDirectory ?: (it as? PsiFile)?.containingDirectory }.distinct().toTypedArray()

  /**
   * Only one distinct directory counts; none or several give null.
   */
  override fun getOrChooseDirectory(): PsiDirectory? = directories.singleOrNull()
}
