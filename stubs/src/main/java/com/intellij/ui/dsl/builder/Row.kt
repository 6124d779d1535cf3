// Stand-in for the host platform: a row of a settings panel.
package com.intellij.ui.dsl.builder

import com.intellij.openapi.ui.DialogPanel
import javax.swing.JCheckBox

class Row(private val dialogPanel: DialogPanel) {
  fun checkBox(text: String): Cell<JCheckBox> {
    val checkBox = JCheckBox(text)
    dialogPanel.add(checkBox)
    return Cell(checkBox, dialogPanel)
  }
}
