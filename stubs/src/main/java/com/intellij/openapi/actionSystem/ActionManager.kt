// Stand-in for the host platform: actions and the action manager, which serves the actions the plug-in descriptors register.
package com.intellij.openapi.actionSystem

import com.intellij.openapi.application.ApplicationManager
import java.awt.Component
import java.awt.event.InputEvent

abstract class AnAction {
  val templatePresentation: Presentation = Presentation()

  constructor()

  constructor(text: String?, description: String?, icon: javax.swing.Icon?) {
    templatePresentation.text = text
    templatePresentation.description = description
    templatePresentation.icon = icon
  }

  /** The stand-in binds no keys: the shortcut is only accepted. */
  fun registerCustomShortcutSet(shortcutSet: ShortcutSet, component: javax.swing.JComponent?) {}

  open fun getActionUpdateThread(): ActionUpdateThread = ActionUpdateThread.EDT
  open fun update(e: AnActionEvent) {}
  abstract fun actionPerformed(e: AnActionEvent)
}

open class ActionManager {
  open fun getAction(id: String): AnAction? = ApplicationManager.getApplication().action(id) as AnAction?

  open fun isGroup(id: String): Boolean = getAction(id) is ActionGroup

  open fun getId(action: AnAction): String? = ApplicationManager.getApplication().actionId(action)

  open fun getActionIdList(prefix: String): List<String> = ApplicationManager.getApplication().actionIds.filter { it.startsWith(prefix) }

  /**
   * Gives an empty panel with none of the group's actions, unlike the platform toolbar.
   */
  open fun createActionToolbar(place: String, group: ActionGroup, horizontal: Boolean): ActionToolbar = object : ActionToolbar {
    override val component: javax.swing.JComponent = javax.swing.JPanel()
    override var targetComponent: javax.swing.JComponent? = null
  }

  /**
   * Does nothing here; the platform manager performs the action.
   */
  open fun tryToExecute(action: AnAction, inputEvent: InputEvent?, contextComponent: Component?, place: String?, now: Boolean) {}

  companion object {
    private val instance = ActionManager()
    @JvmStatic fun getInstance(): ActionManager = instance
  }
}
