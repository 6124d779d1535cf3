package com.jetbrains.rdserver.actions

import com.jetbrains.rd.ide.model.AsyncActionsModel
import kotlinx.coroutines.CoroutineScope

/** Sends the action registry of [host] to [model] once an extension has been created. */
internal class BackendActionsRegistrationHostMyListenerExtensionCreatedClosure1x1(
  private val host: BackendActionsRegistrationHost,
  private val model: AsyncActionsModel,
) : suspend (CoroutineScope) -> Unit {
  override suspend fun invoke(scope: CoroutineScope) {
    host.sendActionRegistry(model)
  }
}
