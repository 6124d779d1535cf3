// Stand-in for the host platform: the builder of a settings panel's rows.
package com.intellij.ui.dsl.builder

import com.intellij.openapi.ui.DialogPanel
import javax.swing.JLabel

class Panel(private val dialogPanel: DialogPanel) {
  fun row(init: Row.() -> Unit): Row = Row(dialogPanel).apply(init)

  fun buttonsGroup(title: String? = null, init: Panel.() -> Unit) {
    if (title != null) dialogPanel.add(JLabel(title))
    init()
  }
}
