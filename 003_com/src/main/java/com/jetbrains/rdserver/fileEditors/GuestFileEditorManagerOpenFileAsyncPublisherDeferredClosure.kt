/*
 * Wraps the lookup of the project's listener publisher in a suspend function, so the lookup
 * happens only when the function is invoked.
 */
package com.jetbrains.rdserver.fileEditors

import com.intellij.openapi.project.Project
import kotlinx.coroutines.CoroutineScope

/**
 * Obtains the [GuestFileEditorManagerListener] publisher from the project's message bus.
 */
internal class GuestFileEditorManagerOpenFileAsyncPublisherDeferredClosure(
  private val project: Project,
) : suspend (CoroutineScope) -> GuestFileEditorManagerListener {

  override suspend fun invoke(scope: CoroutineScope): GuestFileEditorManagerListener {
    // syncPublisher returns an object that delivers each call to TOPIC subscribers synchronously
    // on the calling thread.
    return project.messageBus.syncPublisher(GuestFileEditorManagerListener.TOPIC)
  }
}
