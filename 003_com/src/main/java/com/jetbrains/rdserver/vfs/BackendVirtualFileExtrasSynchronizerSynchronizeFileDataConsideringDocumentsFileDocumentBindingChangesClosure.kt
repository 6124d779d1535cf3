package com.jetbrains.rdserver.vfs

import com.intellij.openapi.fileEditor.impl.FileDocumentBindingListener
import com.intellij.openapi.vfs.VirtualFile
import kotlinx.coroutines.channels.ProducerScope

internal class BackendVirtualFileExtrasSynchronizerSynchronizeFileDataConsideringDocumentsFileDocumentBindingChangesClosure(
  private val virtualFile: VirtualFile,
) : suspend (ProducerScope<Unit>) -> FileDocumentBindingListener {

  override suspend fun invoke(scope: ProducerScope<Unit>): FileDocumentBindingListener {
    // emit once so the current state is processed before any binding change arrives
    scope.trySend(Unit)
    return VirtualFileDocumentBindingListener(virtualFile, scope)
  }
}
