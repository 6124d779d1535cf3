// Stand-in for the host platform: the code style of a project.
package com.intellij.psi.codeStyle

import com.intellij.openapi.fileTypes.FileType
import com.intellij.openapi.project.Project
import com.intellij.openapi.util.TextRange
import com.intellij.openapi.vfs.VirtualFile

open class CodeStyleSettings(val indentOptions: CommonCodeStyleSettings.IndentOptions = CommonCodeStyleSettings.IndentOptions()) {
  /**
   * Ignores all arguments here; the platform picks options by file.
   */
  fun getIndentOptionsByFile(project: Project?, file: VirtualFile?, formatRange: TextRange?, ignoreDocOptions: Boolean, listener: Any?): CommonCodeStyleSettings.IndentOptions = indentOptions
}
