/*
 * Builds a context-menu model for an action group on the backend and publishes it to the client's
 * UI automation model. The class runs as a suspending closure that resolves a data context and
 * runs an update session over the group's children to collect presentation data. It then converts
 * the group into a menu model and sets the result on the session protocol's contextMenu property.
 */
package com.jetbrains.rdserver.ui.actionPopupMenu

import com.intellij.ide.DataManager
import com.intellij.openapi.actionSystem.AnActionEvent
import com.intellij.openapi.actionSystem.Presentation
import com.intellij.openapi.actionSystem.impl.PresentationFactory
import com.intellij.openapi.actionSystem.impl.Utils
import com.intellij.openapi.client.ClientAppSession
import com.jetbrains.ide.model.uiautomation.uIAutomationInteractionModel
import com.jetbrains.rd.ide.model.AsyncActionGroupExpandResponse
import com.jetbrains.rd.ide.model.BeActionMenu
import com.jetbrains.rd.ide.model.BePopupPositionContext
import com.jetbrains.rdserver.actions.BackendActionConverter
import com.jetbrains.rdserver.actions.BackendActionIdProvider
import com.jetbrains.rdserver.actions.BackendAsyncActionHost
import com.jetbrains.rdserver.actions.dumpUpdateSessionCaches
import com.jetbrains.rdserver.core.protocol
import kotlinx.coroutines.CoroutineScope

import java.awt.Component

/**
 * Holds the popup inputs captured at creation, and each invoke reads only these.
 */
internal class BackendActionManagerCreateActionPopupMenuGetComponentShowClosure1x1x1(
  private val actionPopupMenuBuilder: ActionPopupMenuBuilder,
  private val invoker: Component,
  private val actionManager: BackendActionManager,
  private val place: String,
  private val clientAppSession: ClientAppSession,
  private val beActionMenuContext: BePopupPositionContext,
) : suspend (CoroutineScope) -> Unit {

  override suspend fun invoke(scope: CoroutineScope) {
    val presentationFactory = PresentationFactory()
    // The builder's data context wins when present, otherwise the invoker's component context is
    // used; the !! below throws if the chosen source yields null.
    val contextComponent = if (actionPopupMenuBuilder.dataContext != null) actionPopupMenuBuilder.dataContext!!.get()
    else DataManager.getInstance().getDataContext(invoker)
    val context = Utils.createAsyncDataContext(contextComponent!!)
    val event: AnActionEvent = actionManager.createActionEvent(
      Presentation(),
      context,
      place
    )

    val backendAsyncUpdateHost = BackendAsyncActionHost.getInstance(clientAppSession)
    val converter = backendAsyncUpdateHost.converter
    val converterOptions = BackendActionConverter.Options(true)

    // The update session's result is destructured in order, and the three values are later packed
    // unchanged into the expand response.
    val (
      presentationDistances,
      displayTexts,
      disabledActions) = Utils.withSuspendingUpdateSession(
      event,
      presentationFactory,
      {
        // The filter shares the converter and options used for the dump and the model, so all
        // three see the same view of the actions.
        actionManager.actionFilter(it, converter, converterOptions)
      },
      { _, session ->
        session.expandedChildrenEx(actionPopupMenuBuilder.actionGroup)
        dumpUpdateSessionCaches(session, clientAppSession, converter, converterOptions, actionPopupMenuBuilder.actionGroup)!!
      }
    )

    // With no model, the method returns before the publish, so contextMenu keeps its previous
    // value.
    val actionMenu = converter.createModel(actionPopupMenuBuilder.actionGroup, converterOptions) ?: return

    val id = BackendActionIdProvider.getId(actionPopupMenuBuilder.actionGroup, clientAppSession)

    // Without a registered id the context menu is cleared
    val beActionMenu = id?.let {
      BeActionMenu(
        actionMenu,
        AsyncActionGroupExpandResponse(
          presentationDistances,
          displayTexts,
          disabledActions
        ),
        place,
        beActionMenuContext
      )
    }
    clientAppSession.protocol.uIAutomationInteractionModel.contextMenu.set(beActionMenu)
  }
}
