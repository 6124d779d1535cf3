// Stand-in for the host platform: makes the list cell renderers of the UI DSL.
package com.intellij.ui.dsl.listCellRenderer.impl

import com.intellij.ui.dsl.listCellRenderer.LcrRow
import javax.swing.DefaultListCellRenderer
import javax.swing.JList
import javax.swing.ListCellRenderer

open class DefaultUiDslRendererProvider {
  /** A Swing renderer showing the text the row content sets. */
  open fun <T> getLcrRenderer(renderContent: (LcrRow<T>) -> Unit): ListCellRenderer<T> = ListCellRenderer { list, value, index, selected, focused ->
    var shown = ""
    renderContent(object : LcrRow<T> {
      override val value: T = value
      override fun text(text: String) { shown = text }
    })
    @Suppress("UNCHECKED_CAST")
    DefaultListCellRenderer().getListCellRendererComponent(list as JList<*>, shown, index, selected, focused)
  }
}
