// Stand-in for the host platform: the builder of a settings panel's rows.
package com.intellij.ui.dsl.builder

import com.intellij.openapi.ui.DialogPanel
import javax.swing.JLabel

class Panel(private val dialogPanel: DialogPanel) {
  private var group: ButtonsGroup? = null

  fun row(init: Row.() -> Unit): Row = Row(dialogPanel, group).apply(init)

  fun row(label: String, init: Row.() -> Unit): Row {
    dialogPanel.add(JLabel(label))
    return row(init)
  }

  /** A nested group of rows (the stand-in lays everything out in one column). */
  fun panel(init: Panel.() -> Unit): Panel = apply(init)

  /** The stand-in lays out without gaps: the configuration is not read. */
  fun customizeSpacingConfiguration(spacingConfiguration: SpacingConfiguration, init: Panel.() -> Unit) = init()

  fun buttonsGroup(title: String? = null, init: Panel.() -> Unit): ButtonsGroup {
    if (title != null) dialogPanel.add(JLabel(title))
    val buttonsGroup = ButtonsGroup(dialogPanel)
    val outer = group
    group = buttonsGroup
    try {
      init()
    }
    finally {
      group = outer
    }
    return buttonsGroup
  }
}
