// Stand-in for the host platform: a separator between actions.
package com.intellij.openapi.actionSystem

class Separator : AnAction() {
  override fun actionPerformed(e: AnActionEvent) {}

  companion object {
    fun create(): Separator = Separator()
  }
}
