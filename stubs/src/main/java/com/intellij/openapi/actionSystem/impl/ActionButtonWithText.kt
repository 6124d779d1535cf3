// Stand-in for the host platform: a toolbar button showing an action's icon and text.
package com.intellij.openapi.actionSystem.impl

import com.intellij.openapi.actionSystem.AnAction
import com.intellij.openapi.actionSystem.Presentation
import java.awt.Dimension
import javax.swing.JComponent

open class ActionButtonWithText(action: AnAction, presentation: Presentation, place: String, minimumSize: Dimension) : JComponent() {
  init {
    setMinimumSize(minimumSize)
  }
}
