/*
 * For each project-data synchronizer extension, asks for its values for the session's project and
 * launches one coroutine per extension that has some, so the sends run side by side.
 */
package com.jetbrains.rdserver.lang

import com.intellij.openapi.client.ClientProjectSession
import com.intellij.openapi.project.ProjectCustomDataSynchronizer
import com.jetbrains.codeWithMe.model.ProjectExtrasModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

// Sends the data of every synchronizer that has some for the project.
internal class BackendProjectExtrasSynchronizerProjectSessionInitializedClosure1x1(
  private val session: ClientProjectSession,
  private val model: ProjectExtrasModel,
) : suspend (CoroutineScope) -> Unit {
  override suspend fun invoke(scope: CoroutineScope) {
    for (ext in ProjectCustomDataSynchronizer.EP_NAME.extensionList) {
      // A null from getValues skips the extension, so nothing is sent for it.
      val json = ext.getValues(session.project) ?: continue
      scope.launch { BackendProjectExtrasSynchronizerProjectSessionInitializedClosure1x1x1x1(model, ext, json)(this) }
    }
  }
}
