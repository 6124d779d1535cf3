// Stand-in for the host platform: a coloured banner with a text and an optional close action.
package com.intellij.ui

import java.awt.Color
import javax.swing.JLabel
import javax.swing.JPanel

open class EditorNotificationPanel(background: Color?) : JPanel() {
  private val label = JLabel().also { add(it) }
  var closeAction: Runnable? = null
    private set

  var text: String
    get() = label.text
    set(value) { label.text = value }

  init {
    if (background != null) setBackground(background)
  }

  fun setCloseAction(action: Runnable) {
    closeAction = action
  }
}
