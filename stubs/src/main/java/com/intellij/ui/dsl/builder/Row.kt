// Stand-in for the host platform: a row of a settings panel.
package com.intellij.ui.dsl.builder

import com.intellij.openapi.ui.DialogPanel
import java.awt.event.ActionEvent
import javax.swing.JButton
import javax.swing.JCheckBox
import javax.swing.JLabel

class Row(private val dialogPanel: DialogPanel) {
  fun checkBox(text: String): Cell<JCheckBox> {
    val checkBox = JCheckBox(text)
    dialogPanel.add(checkBox)
    return Cell(checkBox, dialogPanel)
  }

  fun comment(text: String): Cell<JLabel> {
    val label = JLabel(text)
    dialogPanel.add(label)
    return Cell(label, dialogPanel)
  }

  fun button(text: String, actionListener: (event: ActionEvent) -> Unit): Cell<JButton> {
    val button = JButton(text)
    button.addActionListener { actionListener(it) }
    dialogPanel.add(button)
    return Cell(button, dialogPanel)
  }

  fun bottomGap(bottomGap: BottomGap): Row = this
}
