// Stand-in for the host platform: the code style a file follows (the defaults).
package com.intellij.application.options

import com.intellij.psi.PsiFile
import com.intellij.psi.codeStyle.CodeStyleSettings

object CodeStyle {
  private val defaults = CodeStyleSettings()
  /**
   * The file is ignored and every file gets the same defaults; the platform resolves settings per
   * file.
   */
  @JvmStatic fun getSettings(file: PsiFile): CodeStyleSettings = defaults
}
