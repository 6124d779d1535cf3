package com.jetbrains.rdserver.ui.actionPopupMenu

import com.intellij.openapi.actionSystem.ActionManager
import com.intellij.openapi.actionSystem.AnAction
import com.intellij.openapi.actionSystem.AnActionEvent
import com.intellij.openapi.actionSystem.DataContext
import com.intellij.openapi.actionSystem.Presentation
import com.intellij.openapi.client.ClientAppSession
import com.jetbrains.rd.ide.model.BePopupPositionContext
import com.jetbrains.rdserver.actions.BackendActionConverter
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import java.awt.Component

/** The host's action manager for clients: the context menus the host shows are shown on the client. */
class BackendActionManager : ActionManager() {
  fun createActionEvent(presentation: Presentation, context: DataContext, place: String): AnActionEvent = AnActionEvent(presentation, context)

  /** Keeps the actions the client can show: those with a model. */
  fun actionFilter(action: AnAction, converter: BackendActionConverter, options: BackendActionConverter.Options): Boolean =
    converter.createModel(action, options) != null

  /** Shows the menu on the client at [position]. */
  fun showPopupMenu(scope: CoroutineScope, builder: ActionPopupMenuBuilder, invoker: Component, place: String, session: ClientAppSession,
                    position: BePopupPositionContext) {
    // Returns at once; the menu is built and shown later inside scope, so cancelling scope also
    // stops it. The closure gets this manager and the launched coroutine's own scope.
    scope.launch { BackendActionManagerCreateActionPopupMenuGetComponentShowClosure1x1x1(builder, invoker, this@BackendActionManager, place, session, position)(this) }
  }
}
