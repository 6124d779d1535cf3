// Stand-in for the host platform: a group of actions.
package com.intellij.openapi.actionSystem

abstract class ActionGroup : AnAction() {
  override fun actionPerformed(e: AnActionEvent) {}
}
