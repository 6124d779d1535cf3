// Stand-in for the host platform: an action available while indexes are built.
package com.intellij.openapi.project

import com.intellij.openapi.actionSystem.AnAction

abstract class DumbAwareAction : AnAction {
  constructor() : super()

  constructor(text: String?) : super(text, null, null)

  companion object {
    fun create(actionPerformed: (com.intellij.openapi.actionSystem.AnActionEvent) -> Unit): DumbAwareAction = object : DumbAwareAction() {
      override fun actionPerformed(e: com.intellij.openapi.actionSystem.AnActionEvent) = actionPerformed(e)
    }
  }
}
