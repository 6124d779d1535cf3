// Stand-in for the host platform: helpers on template PSI.
package com.intellij.jinja.util

import com.intellij.psi.PsiElement
import com.intellij.psi.PsiFile

class Jinja2PsiUtil {
  companion object {
    /** The template file of an element, the original one for a copy. */
    fun getFile(element: PsiElement): PsiFile? = element.containingFile?.originalFile
  }
}
