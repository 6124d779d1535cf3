// Stand-in for the host platform: the syntax trees of a project (the stand-in parses no files).
package com.intellij.psi

import com.intellij.openapi.project.Project
import com.intellij.openapi.vfs.VirtualFile

class PsiManager {
  fun findFile(file: VirtualFile): PsiFile? = null

  companion object {
    private val instance = PsiManager()
    @JvmStatic fun getInstance(project: Project): PsiManager = instance
  }
}
