/*
 * Maps each upstream value to a Boolean: the value itself is ignored, and the result is read at
 * that moment from the document manager and backend document host for one file and session.
 */
package com.jetbrains.rdserver.vfs

import com.intellij.openapi.client.ClientAppSession
import com.intellij.openapi.fileEditor.FileDocumentManager
import com.intellij.openapi.vfs.VirtualFile
import com.jetbrains.rd.util.lifetime.isAlive
import com.jetbrains.rdserver.document.BackendDocumentHost

import kotlinx.coroutines.flow.FlowCollector

class SynchronizeFileDataConsideringDocumentsMapCollector<T>(
  private val downstream: FlowCollector<Boolean>,
  private val virtualFile: VirtualFile,
  private val session: ClientAppSession
) : FlowCollector<T> {

  override suspend fun emit(value: T) {
    // Emits whether the file has a cached document whose synchronizer is still alive
    val document = FileDocumentManager.getInstance().getCachedDocument(virtualFile)
    val isDocumentAlive = document
      ?.let { BackendDocumentHost.getInstance(session).tryGetSynchronizer(document)?.documentLifetime?.isAlive }
      ?: false
    downstream.emit(isDocumentAlive)
  }
}
