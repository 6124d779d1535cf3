package com.jetbrains.rdserver.psi.codeStyle

import com.intellij.openapi.project.Project
import com.intellij.openapi.vfs.VirtualFile
import com.intellij.psi.codeStyle.CodeStyleSettings
import com.intellij.psi.codeStyle.CodeStyleSettingsChangeEvent
import com.intellij.psi.codeStyle.CodeStyleSettingsListener

import kotlinx.coroutines.channels.ProducerScope

class SettingsListener(
  private val project: Project,
  private val virtualFile: VirtualFile,
  private val scope: ProducerScope<CodeStyleSettings?>,
) : CodeStyleSettingsListener {
  override fun codeStyleSettingsChanged(event: CodeStyleSettingsChangeEvent) {
    // ignore events of other projects and of other files; events without a file apply to all files
    if (event.project != project || (event.virtualFile != null && event.virtualFile != virtualFile)) return

    scope.trySend(event.settings)
  }
}
