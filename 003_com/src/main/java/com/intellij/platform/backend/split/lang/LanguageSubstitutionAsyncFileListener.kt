/*
 * prepareChange keeps the changed files and returns an applier that, once the change is applied,
 * emits one update per file URL into the shared flow.
 */
package com.intellij.platform.backend.split.lang

import com.intellij.openapi.project.Project
import com.intellij.openapi.vfs.AsyncFileListener
import com.intellij.openapi.vfs.VirtualFile
import com.intellij.platform.split.lang.FileLanguageUpdate
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow

/** Tells the client, through [flow], of each changed file of the project: its language may have changed. */
class LanguageSubstitutionAsyncFileListener(val project: Project) : AsyncFileListener {
  /**
   * With DROP_OLDEST and 1024 extra slots, tryEmit never fails; a collector more than 1024 updates
   * behind loses the oldest, and updates emitted with no collector are not kept.
   */
  private val updates = MutableSharedFlow<FileLanguageUpdate>(extraBufferCapacity = 1024, onBufferOverflow = BufferOverflow.DROP_OLDEST)
  val flow: SharedFlow<FileLanguageUpdate> get() = updates

  override fun prepareChange(events: List<VirtualFile>): AsyncFileListener.ChangeApplier =
    object : AsyncFileListener.ChangeApplier {
      override fun afterVfsChange() {
        events.forEach { updates.tryEmit(FileLanguageUpdate(it.url)) }
      }
    }
}
