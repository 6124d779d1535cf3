package com.intellij.scientific.tables.panel

import javax.swing.JButton

/** Shows the button as the default one of its panel. */
fun defaultStyle(button: JButton) {
  // Lets the button become its root pane's default button.
  button.isDefaultCapable = true
}
