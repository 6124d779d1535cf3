// Stand-in for the host platform: a control placed in a row of a settings panel.
package com.intellij.ui.dsl.builder

import com.intellij.openapi.ui.DialogPanel
import com.intellij.openapi.ui.ValidationInfo
import javax.swing.JComponent

class Cell<out T : JComponent>(val component: T, val dialogPanel: DialogPanel) {
  fun applyToComponent(task: T.() -> Unit): Cell<T> = apply { component.task() }

  /** The stand-in lays out without gaps or alignment. */
  fun gap(rightGap: RightGap): Cell<T> = this

  fun align(align: AlignX): Cell<T> = this

  /** Calls the listener on each edit of a text field's content. */
  fun onChanged(listener: (@UnsafeVariance T) -> Unit): Cell<T> {
    val field = (component as? com.intellij.openapi.ui.TextFieldWithBrowseButton)?.textField ?: component as? javax.swing.text.JTextComponent ?: return this
    field.document.addDocumentListener(object : javax.swing.event.DocumentListener {
      override fun insertUpdate(e: javax.swing.event.DocumentEvent) = listener(component)
      override fun removeUpdate(e: javax.swing.event.DocumentEvent) = listener(component)
      override fun changedUpdate(e: javax.swing.event.DocumentEvent) = listener(component)
    })
    return this
  }

  /** Checked when the panel is applied; the stand-in has no place to show the message. */
  fun validationOnApply(callback: (@UnsafeVariance T) -> ValidationInfo?): Cell<T> = this

  fun align(align: AlignY): Cell<T> = this
}
