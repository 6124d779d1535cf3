/*
 * Listens for property changes on one action, then rebuilds that action's registration model and
 * sends it to the async actions model again.
 */
package com.jetbrains.rdserver.actions

import com.intellij.openapi.actionSystem.AnAction
import com.intellij.openapi.application.runInEdt
import com.jetbrains.rd.ide.model.AsyncActionsModel
import java.beans.PropertyChangeEvent
import java.beans.PropertyChangeListener

/** Re-registers [action] on the EDT whenever one of its properties changes. */
class BackendActionsRegistrationHostSendActionRegistryModelsChangeListenerClosure1x1x1x1 internal constructor(
  private val host: BackendActionsRegistrationHost,
  private val action: AnAction,
  private val options: BackendActionConverter.Options,
  private val actionsModel: AsyncActionsModel,
) : PropertyChangeListener {
  /**
   * runInEdt runs the conversion on the event dispatch thread whichever thread fired the change.
   */
  override fun propertyChange(evt: PropertyChangeEvent) = runInEdt {
    // A null model sends nothing; otherwise a one-element list is fired.
    host.converter.createModel(action, options)?.let { model -> actionsModel.registerActions.fire(arrayListOf(model)) }
  }
}
