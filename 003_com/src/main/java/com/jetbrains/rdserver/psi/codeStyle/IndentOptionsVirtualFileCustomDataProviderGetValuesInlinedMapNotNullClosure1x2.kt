package com.jetbrains.rdserver.psi.codeStyle

import com.intellij.openapi.project.Project
import com.intellij.openapi.vfs.VirtualFile
import com.intellij.psi.codeStyle.CodeStyleSettings
import kotlinx.coroutines.flow.FlowCollector

/** Sends the file's indent options, as bytes, for each settings change (none when the file has none). */
internal class IndentOptionsVirtualFileCustomDataProviderGetValuesInlinedMapNotNullClosure1x2(
  private val collector: FlowCollector<ByteArray>,
  private val virtualFile: VirtualFile,
  private val project: Project,
) : FlowCollector<CodeStyleSettings?> {
  override suspend fun emit(value: CodeStyleSettings?) {
    // When no options can be found, nothing is sent for that change.
    val options = IndentOptionsVirtualFileCustomDataProviderGetValuesCurrentIndentOptionsClosure2x1(value, virtualFile, project)() ?: return
    // Options are serialized for every change, so identical values are sent again.
    collector.emit(IndentOptionsVirtualFileCustomDataProvider.serialize(options))
  }
}
