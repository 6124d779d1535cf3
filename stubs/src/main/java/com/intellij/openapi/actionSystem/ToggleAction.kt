// Stand-in for the host platform: an action that switches a state on and off.
package com.intellij.openapi.actionSystem

import java.util.function.Supplier
import javax.swing.Icon

abstract class ToggleAction(text: Supplier<String>, icon: Icon?) : AnAction(text.get(), null, icon) {
  abstract fun isSelected(e: AnActionEvent): Boolean

  abstract fun setSelected(e: AnActionEvent, state: Boolean)

  override fun actionPerformed(e: AnActionEvent) = setSelected(e, !isSelected(e))
}
