/*
 * A listener that signals, on a producer's channel, that the sync state of one file's document
 * changed; the Unit sent carries only the fact of a change.
 */
package com.jetbrains.rdserver.vfs

import com.intellij.openapi.editor.Document
import com.intellij.openapi.fileEditor.FileDocumentManager
import com.intellij.openapi.vfs.VirtualFile
import com.jetbrains.rdserver.document.BackendDocumentHostListener
import kotlinx.coroutines.channels.ProducerScope

/** Reports a change of the sync state of the file's document. */
internal class BackendVirtualFileExtrasSynchronizerSynchronizeFileDataConsideringDocumentsDocumentSyncStateChangesClosure1x1(
  private val virtualFile: VirtualFile,
  private val scope: ProducerScope<Unit>,
) : BackendDocumentHostListener {
  override fun documentSyncStateChanged(document: Document, synchronized: Boolean) {
    // Identity against the cached document drops events for other documents; with no document
    // loaded for the file the cache gives null and nothing is sent. trySend never suspends, so on
    // a full or closed channel the signal is lost.
    if (FileDocumentManager.getInstance().getCachedDocument(virtualFile) === document) scope.trySend(Unit)
  }
}
