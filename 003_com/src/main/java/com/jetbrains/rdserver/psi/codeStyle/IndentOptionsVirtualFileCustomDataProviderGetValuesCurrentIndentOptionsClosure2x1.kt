/*
 * Computes the indent options currently in effect for one file in a project. Settings carried by a
 * change event take priority. Otherwise the settings of the file's PSI file are used, and null
 * comes back when neither is available.
 */
package com.jetbrains.rdserver.psi.codeStyle

import com.intellij.application.options.CodeStyle
import com.intellij.openapi.project.Project
import com.intellij.openapi.vfs.VirtualFile
import com.intellij.openapi.vfs.VirtualFileCustomDataProvider
import com.intellij.psi.codeStyle.CodeStyleSettings
import com.intellij.psi.codeStyle.CommonCodeStyleSettings

internal class IndentOptionsVirtualFileCustomDataProviderGetValuesCurrentIndentOptionsClosure2x1(
  private val eventSettings: CodeStyleSettings?,
  private val virtualFile: VirtualFile,
  private val project: Project,
) : () -> CommonCodeStyleSettings.IndentOptions? {
  override fun invoke(): CommonCodeStyleSettings.IndentOptions? {
    val settings = eventSettings
                   ?: VirtualFileCustomDataProvider
                      .getPsiFileSafe(virtualFile, project)
                      ?.let { CodeStyle.getSettings(it) }
                   ?: return null

    // The file's indent options are taken from whichever settings object was chosen, with the
    // remaining arguments passed as fixed values.
    return settings.getIndentOptionsByFile(project, virtualFile, null, true, null)
  }
}
