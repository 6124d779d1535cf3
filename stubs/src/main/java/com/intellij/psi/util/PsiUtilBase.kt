// Stand-in for the host platform: syntax-tree helpers (the stand-in parses no files).
package com.intellij.psi.util

import com.intellij.openapi.editor.Editor
import com.intellij.openapi.project.Project
import com.intellij.psi.PsiFile

object PsiUtilBase {
  /**
   * Always null in this stub; the platform gives the file open in the editor.
   */
  @JvmStatic fun getPsiFileInEditor(editor: Editor, project: Project): PsiFile? = null
}
