/*
 * Streams file language updates for one project by registering an async VFS listener and returning
 * its flow, which unregisters the listener once collection ends.
 */
package com.intellij.platform.backend.split.lang

import com.intellij.openapi.util.Disposer
import com.intellij.openapi.vfs.VirtualFileManager
import com.intellij.platform.project.ProjectId
import com.intellij.platform.project.findProject
import com.intellij.platform.split.lang.FileLanguageUpdate
import com.intellij.platform.split.lang.LanguageSubstitutionRemoteApi
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.onCompletion

class LanguageSubstitutionRemoteApiImpl: LanguageSubstitutionRemoteApi {
  override suspend fun getFileLanguageUpdates(projectId: ProjectId): Flow<FileLanguageUpdate> {
    val project = findProject(projectId)
    val listener = LanguageSubstitutionAsyncFileListener(project)
    // Parent disposable for the listener; disposing it removes the registration.
    val listenerDisposable = Disposer.newDisposable()
    VirtualFileManager.getInstance().addAsyncFileListener(listener, listenerDisposable)
    // the listener stays registered until the flow's collector completes
    return listener.flow.onCompletion {
      // Runs on normal end, failure or cancellation of the collector.
      Disposer.dispose(listenerDisposable)
    }
  }
}
