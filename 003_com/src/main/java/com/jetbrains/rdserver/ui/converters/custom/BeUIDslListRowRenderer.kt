package com.jetbrains.rdserver.ui.converters.custom

import com.intellij.ui.dsl.listCellRenderer.LcrRow
import java.awt.Component
import javax.swing.JLabel
import javax.swing.JList
import javax.swing.ListCellRenderer

/** Renders a list row for a remote client as a plain label with the row's text (the client draws it as a model). */
class BeUIDslListRowRenderer<T>(private val renderContent: (LcrRow<T>) -> Unit) : ListCellRenderer<T> {
  /** The text the row content sets for a value. */
  fun textOf(value: T): String {
    // Empty when the row content sets no text; if it sets text more than once, the last wins.
    var shown = ""
    renderContent(object : LcrRow<T> {
      override val value: T = value
      override fun text(text: String) { shown = text }
    })
    return shown
  }

  /**
   * A new label on each call, so no component is shared between rows.
   */
  override fun getListCellRendererComponent(list: JList<out T>?, value: T, index: Int, isSelected: Boolean, cellHasFocus: Boolean): Component =
    JLabel(textOf(value))
}
