/*
 * Builds, for one virtual file, the listener that the sync-state callback flow registers with the
 * document host, handing it the captured file and the flow's producer scope.
 */
package com.jetbrains.rdserver.vfs

import com.intellij.openapi.vfs.VirtualFile
import com.jetbrains.rdserver.document.BackendDocumentHostListener
import kotlinx.coroutines.channels.ProducerScope

internal class BackendVirtualFileExtrasSynchronizerSynchronizeFileDataConsideringDocumentsDocumentSyncStateChangesClosure(
  private val virtualFile: VirtualFile,
) : suspend (ProducerScope<Unit>) -> BackendDocumentHostListener {

  override suspend fun invoke(scope: ProducerScope<Unit>): BackendDocumentHostListener {
    // Unlike the binding-change closure, this sends nothing on the scope before building the
    // listener.
    return BackendVirtualFileExtrasSynchronizerSynchronizeFileDataConsideringDocumentsDocumentSyncStateChangesClosure1x1(virtualFile, scope)
  }
}
