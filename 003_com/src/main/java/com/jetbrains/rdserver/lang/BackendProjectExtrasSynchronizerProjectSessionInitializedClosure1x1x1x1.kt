/*
 * A suspend lambda object holds the model, synchronizer and JSON text, and when it is invoked it
 * fires one holder on the model's sendExtraData signal; the scope argument is not read.
 */
package com.jetbrains.rdserver.lang

import com.intellij.openapi.project.ProjectCustomDataSynchronizer
import com.jetbrains.codeWithMe.model.ProjectExtraDataHolder
import com.jetbrains.codeWithMe.model.ProjectExtrasModel
import kotlinx.coroutines.CoroutineScope

// Sends the serialized extra data of one synchronizer to the client.
internal class BackendProjectExtrasSynchronizerProjectSessionInitializedClosure1x1x1x1(
  val model: ProjectExtrasModel,
  val ext: ProjectCustomDataSynchronizer<*>,
  val json: String,
) : suspend (CoroutineScope) -> Unit {
  override suspend fun invoke(scope: CoroutineScope) {
    // The stored JSON text is paired with ext.id as it is; nothing is serialized or checked here.
    model.sendExtraData.fire(ProjectExtraDataHolder(ext.id, json))
  }
}
