/*
 * Turns document binding changes for one watched file into Unit signals on a callback flow's
 * channel.
 */
package com.jetbrains.rdserver.vfs

import com.intellij.openapi.editor.Document
import com.intellij.openapi.fileEditor.impl.FileDocumentBindingListener
import com.intellij.openapi.vfs.VirtualFile
import kotlinx.coroutines.channels.ProducerScope

class VirtualFileDocumentBindingListener internal constructor(
  private val virtualFile: VirtualFile,
  private val scope: ProducerScope<Unit>,
) : FileDocumentBindingListener {

  override fun fileDocumentBindingChanged(document: Document, oldFile: VirtualFile?, file: VirtualFile?) {
    when {
      // Both new and old file are compared so that gaining and losing a binding each count;
      // trySend never suspends inside the listener.
      file == virtualFile || oldFile == virtualFile -> scope.trySend(Unit)
    }
  }

}
