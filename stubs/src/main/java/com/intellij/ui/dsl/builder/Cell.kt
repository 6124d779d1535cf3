// Stand-in for the host platform: a control placed in a row of a settings panel.
package com.intellij.ui.dsl.builder

import com.intellij.openapi.ui.DialogPanel
import javax.swing.JComponent

class Cell<out T : JComponent>(val component: T, val dialogPanel: DialogPanel) {
  fun applyToComponent(task: T.() -> Unit): Cell<T> {
    component.task()
    return this
  }

  fun align(align: AlignY): Cell<T> = this
}
