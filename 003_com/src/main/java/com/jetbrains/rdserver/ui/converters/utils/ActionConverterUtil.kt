package com.jetbrains.rdserver.ui.converters.utils

import com.intellij.openapi.actionSystem.ActionGroup
import com.intellij.openapi.actionSystem.ActionManager
import com.intellij.openapi.client.ClientAppSession
import com.jetbrains.ide.model.uiautomation.BeControl
import com.jetbrains.rd.ui.bedsl.button
import com.jetbrains.rd.util.lifetime.Lifetime
import javax.swing.JComponent

/** The context actions a converted component shows beside it on the client. */
class ActionConverterUtil {
  companion object {
    /** The context actions of [component] are to be rebuilt from [updateAction] into [contextActionsData]. */
    data class UpdateEvent(
      val session: ClientAppSession,
      val lifetime: Lifetime,
      val component: JComponent,
      val updateAction: ActionGroup,
      val contextActionsData: ContextActionsData,
    )

    /**
     * Starts empty; update events fill its actions.
     */
    class ContextActionsData {
      val actions: MutableList<BeControl> = ArrayList()
    }

    /** One button per child of [group]; pressing it runs the action. */
    fun createContextActions(session: ClientAppSession, group: ActionGroup, lifetime: Lifetime): List<BeControl> =
      group.getChildren(null).map { action ->
        button(action.templatePresentation.text ?: "", lifetime) {
          // Run at once, with no input event and no context component, under the place
          // "ContextActions". An action without template text gets a button with empty text.
          ActionManager.getInstance().tryToExecute(action, null, null, "ContextActions", true)
        }
      }
  }
}
