/*
 * Produces code style settings for one file. It first sends null into the producer scope, then
 * returns a SettingsListener that shares that scope and forwards matching settings changes into
 * it.
 */
package com.jetbrains.rdserver.psi.codeStyle

import com.intellij.openapi.project.Project
import com.intellij.openapi.vfs.VirtualFile
import com.intellij.psi.codeStyle.CodeStyleSettings
import com.intellij.psi.codeStyle.CodeStyleSettingsListener

import kotlinx.coroutines.channels.ProducerScope

internal class IndentOptionsVirtualFileCustomDataProviderGetValuesClosure(
  private val project: Project,
  private val virtualFile: VirtualFile,
) : suspend (ProducerScope<CodeStyleSettings?>) -> CodeStyleSettingsListener {
  override suspend fun invoke(scope: ProducerScope<CodeStyleSettings?>): CodeStyleSettingsListener {
    // trySend does not suspend, and its result is ignored, so a value the channel cannot take is
    // dropped.
    scope.trySend(null) // initial value before any settings change
    // The listener is not registered here; subscribing it is left to the caller.
    return SettingsListener(
      project = project,
      virtualFile = virtualFile,
      scope = scope
    )
  }
}
