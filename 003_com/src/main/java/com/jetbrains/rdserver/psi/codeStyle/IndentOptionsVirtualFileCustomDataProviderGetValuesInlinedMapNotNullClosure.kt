/*
 * Exposes a flow of nullable code style settings as a flow of byte arrays for one file and
 * project.
 */
package com.jetbrains.rdserver.psi.codeStyle

import com.intellij.openapi.project.Project
import com.intellij.openapi.vfs.VirtualFile
import com.intellij.psi.codeStyle.CodeStyleSettings

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class IndentOptionsVirtualFileCustomDataProviderGetValuesInlinedMapNotNullClosure(
  private val upstream: Flow<CodeStyleSettings?>,
  private val virtualFile: VirtualFile,
  private val project: Project,
) : Flow<ByteArray> {
  /**
   * Each call to collect starts a fresh collection of the upstream flow. Every upstream value goes
   * to a collector built around the downstream one.
   */
  override suspend fun collect(collector: FlowCollector<ByteArray>) {
    upstream.collect(
      IndentOptionsVirtualFileCustomDataProviderGetValuesInlinedMapNotNullClosure1x2(
        collector,
        virtualFile,
        project
      )
    )
  }
}
