/*
 * extensionCreated launches, in the lifetime's coroutine scope, a closure built from this host and
 * the client's model. sendActionRegistry hooks a change listener on each action's template
 * presentation for as long as the lifetime lasts. It then turns the actions into registration
 * models and hands them, with the model, to a closure run on the EDT.
 */
package com.jetbrains.rdserver.actions

import com.intellij.openapi.actionSystem.ActionManager
import com.intellij.openapi.application.EDT
import com.intellij.openapi.client.ClientAppSession
import com.jetbrains.rd.ide.model.AsyncActionsModel
import com.jetbrains.rd.util.lifetime.Lifetime
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/** Registers the host's actions on the client, and again each action whose presentation changes. */
class BackendActionsRegistrationHost(private val session: ClientAppSession, private val lifetime: Lifetime) {
  val converter: BackendActionConverter = BackendActionConverter(session)
  private val options = BackendActionConverter.Options()

  /** The client's actions model is there: its registry is sent. */
  fun extensionCreated(model: AsyncActionsModel) {
    lifetime.coroutineScope.launch { BackendActionsRegistrationHostMyListenerExtensionCreatedClosure1x1(this@BackendActionsRegistrationHost, model)(this) }
  }

  suspend fun sendActionRegistry(model: AsyncActionsModel) {
    val manager = ActionManager.getInstance()
    // Ids for which the manager returns no action are dropped.
    val actions = manager.getActionIdList("").mapNotNull { manager.getAction(it) }
    for (action in actions) {
      val listener = BackendActionsRegistrationHostSendActionRegistryModelsChangeListenerClosure1x1x1x1(this, action, options, model)
      action.templatePresentation.addPropertyChangeListener(listener)
      // Each listener is removed when the lifetime ends, so no presentation keeps a listener from
      // an ended session.
      lifetime.onTermination { action.templatePresentation.removePropertyChangeListener(listener) }
    }
    val models = actions.mapNotNull { converter.createModel(it, options) }
    lifetime.coroutineScope.launch(Dispatchers.EDT) { BackendActionsRegistrationHostSendActionRegistryClosure2(model, models)(this) }
  }
}
