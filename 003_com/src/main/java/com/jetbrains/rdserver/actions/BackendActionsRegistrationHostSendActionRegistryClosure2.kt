/*
 * A suspendable closure that sends an already built list of action registration models to the
 * async actions model.
 */
package com.jetbrains.rdserver.actions

import com.jetbrains.rd.ide.model.ActionRegistrationModel
import com.jetbrains.rd.ide.model.AsyncActionsModel
import kotlinx.coroutines.CoroutineScope

/** Fires the registration of [models] on [actionsModel]. */
internal class BackendActionsRegistrationHostSendActionRegistryClosure2(
  private val actionsModel: AsyncActionsModel,
  private val models: List<ActionRegistrationModel>,
) : suspend (CoroutineScope) -> Unit {
  override suspend fun invoke(scope: CoroutineScope) {
    // Fires once with the whole list rather than once per model.
    actionsModel.registerActions.fire(models)
  }
}
