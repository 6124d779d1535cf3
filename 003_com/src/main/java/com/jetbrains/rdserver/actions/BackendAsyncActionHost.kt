/*
 * Binds handlers to the client's actions model, and each method answers a request by looking the
 * action up in the ActionManager by id. Children and expansions need a group, while presentation
 * updates and components work on any action. Each lookup of an unknown id, or of a group id that
 * names a plain action, throws IllegalArgumentException. Children become registration models
 * through the converter, whose default options keep groups and drop actions with no id. One
 * instance lives per client session.
 */
package com.jetbrains.rdserver.actions

import com.intellij.openapi.actionSystem.ActionGroup
import com.intellij.openapi.actionSystem.ActionManager
import com.intellij.openapi.actionSystem.AnAction
import com.intellij.openapi.actionSystem.AnActionEvent
import com.intellij.openapi.actionSystem.DataContext
import com.intellij.openapi.actionSystem.ex.ActionUtil
import com.intellij.openapi.actionSystem.impl.Utils
import com.intellij.openapi.client.ClientAppSession
import com.intellij.openapi.components.service
import com.jetbrains.ide.model.uiautomation.BeControl
import com.jetbrains.rd.actions.toModel
import com.jetbrains.rd.ide.model.ActionComponentRequest
import com.jetbrains.rd.ide.model.ActionRegistrationModel
import com.jetbrains.rd.ide.model.AsyncActionGroupExpandResponse
import com.jetbrains.rd.ide.model.AsyncActionRearrangeRequest
import com.jetbrains.rd.ide.model.AsyncActionUpdateRequest
import com.jetbrains.rd.ide.model.AsyncActionsModel
import com.jetbrains.rd.ide.model.PresentationModel
import com.jetbrains.rd.ui.bedsl.dsl.label
import com.jetbrains.rd.util.lifetime.Lifetime
import kotlinx.coroutines.coroutineScope

/** Answers the client's requests about the host's actions: children, presentation, expansion. */
class BackendAsyncActionHost(val session: ClientAppSession) {
  val converter: BackendActionConverter = BackendActionConverter(session)
  val options: BackendActionConverter.Options = BackendActionConverter.Options()

  fun bindWithModel(lifetime: Lifetime, model: AsyncActionsModel) {
    // Each handler runs its closure inside coroutineScope, so it returns only after the coroutines
    // the closure starts have finished, and their failure reaches the caller.
    model.getChildren.set { request -> coroutineScope { BackendAsyncActionHostBindWithModelClosure1x1(this@BackendAsyncActionHost, request)(this) } }
    model.updateAction.set { request -> coroutineScope { BackendAsyncActionHostBindWithModelClosure2x1(this@BackendAsyncActionHost, request)(this) } }
    model.expandGroup.set { request -> coroutineScope { BackendAsyncActionHostBindWithModelClosure3x1(this@BackendAsyncActionHost, request)(this) } }
    model.rearrangeActions.set { request -> coroutineScope { BackendAsyncActionHostBindWithModelClosure4x1(this@BackendAsyncActionHost, request)(this) } }
    // The component closure is made once and called with the binding's lifetime for each request.
    val component = BackendAsyncActionHostBindWithModelClosure5(this)
    model.getComponent.set { request -> component(lifetime, request) }
  }

  private fun action(id: String): AnAction = ActionManager.getInstance().getAction(id) ?: throw IllegalArgumentException("no action " + id)

  /**
   * An unknown id already throws in action; a known id of a plain action throws here, for example
   * "x is not a group".
   */
  private fun group(id: String): ActionGroup = action(id) as? ActionGroup ?: throw IllegalArgumentException(id + " is not a group")

  suspend fun getChildren(request: AsyncActionUpdateRequest): List<ActionRegistrationModel> =
    group(request.actionId).getChildren(null).mapNotNull { converter.createModel(it, options) }

  suspend fun updateAction(request: AsyncActionUpdateRequest): PresentationModel = action(request.actionId).let {
    // The update writes into a clone, so the action's template presentation is left as it is.
    val presentation = it.templatePresentation.clone()
    // The data context returns null for every key, so the update sees no data, only the request's
    // place.
    ActionUtil.updateAction(it, AnActionEvent(presentation, DataContext { null }, request.place))
    presentation.toModel(it)
  }

  suspend fun expandGroup(request: AsyncActionUpdateRequest): AsyncActionGroupExpandResponse = expand(group(request.actionId))

  suspend fun rearrangeActions(request: AsyncActionRearrangeRequest): AsyncActionGroupExpandResponse = expand(group(request.groupId))

  private suspend fun expand(group: ActionGroup): AsyncActionGroupExpandResponse {
    // The closure's result is taken apart as presentations, children and inlines, and passed to
    // the response in that order.
    val (presentations, children, inlines) = Utils.withSuspendingUpdateSession { BackendAsyncActionHostExpandGroupClosure5(group, this@BackendAsyncActionHost)(this, it) }
    return AsyncActionGroupExpandResponse(presentations, children, inlines)
  }

  companion object {
    fun getInstance(session: ClientAppSession): BackendAsyncActionHost = session.service()
  }

  /** The control of an action with a component of its own: its text (Lux shows the component itself). */
  suspend fun getComponent(lifetime: Lifetime, request: ActionComponentRequest): BeControl = label(action(request.actionId).templatePresentation.text ?: "")
}
