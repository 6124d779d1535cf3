// Stand-in for the host platform: a group holding a list of actions.
package com.intellij.openapi.actionSystem

import java.util.function.Supplier

open class DefaultActionGroup(vararg actions: AnAction) : ActionGroup() {
  private val actions = actions.toMutableList()

  fun add(action: AnAction) {
    actions.add(action)
  }

  fun addAll(vararg actions: AnAction) {
    this.actions.addAll(actions)
  }

  fun removeAll() {
    actions.clear()
  }

  override fun getChildren(e: AnActionEvent?): Array<AnAction> = actions.toTypedArray()

  companion object {
    // Only sets the text; the platform group is also marked as a popup.
    fun createPopupGroup(shortName: Supplier<String>): DefaultActionGroup =
      DefaultActionGroup().also { it.templatePresentation.text = shortName.get() }
  }
}
