// Stand-in for the host platform: a group of actions.
package com.intellij.openapi.actionSystem

abstract class ActionGroup : AnAction() {
  open fun getChildren(e: AnActionEvent?): Array<AnAction> = emptyArray()

  override fun actionPerformed(e: AnActionEvent) {}
}
