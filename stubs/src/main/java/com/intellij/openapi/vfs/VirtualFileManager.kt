// Stand-in for the host platform: the virtual file system; it hands the changed files it is told of to its async listeners.
package com.intellij.openapi.vfs

import com.intellij.openapi.Disposable
import com.intellij.openapi.util.Disposer
import java.util.concurrent.CopyOnWriteArrayList

class VirtualFileManager {
  private val asyncListeners = CopyOnWriteArrayList<AsyncFileListener>()

  fun addAsyncFileListener(listener: AsyncFileListener, parent: Disposable) {
    asyncListeners.add(listener)
    Disposer.register(parent) { asyncListeners.remove(listener) }
  }

  /** The local file of a `file://` URL; the stand-in opens no other file systems. */
  fun findFileByUrl(url: String): VirtualFile? =
    if (url.startsWith("file://")) LocalFileSystem.getInstance().findFileByPath(url.removePrefix("file://")) else null

  /** Tells the listeners that the files changed. */

  fun notifyFilesChanged(files: List<VirtualFile>) {
    asyncListeners.mapNotNull { it.prepareChange(files) }.forEach { it.afterVfsChange() }
  }

  companion object {
    private val instance = VirtualFileManager()
    fun getInstance(): VirtualFileManager = instance
  }
}
