// Stand-in for the host platform: builds a settings panel.
package com.intellij.ui.dsl.builder

import com.intellij.openapi.ui.DialogPanel

fun panel(init: Panel.() -> Unit): DialogPanel {
  val dialogPanel = DialogPanel()
  Panel(dialogPanel).init()
  return dialogPanel
}
