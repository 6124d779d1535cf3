// Stand-in for the host platform: a row of a list cell renderer built with the UI DSL.
package com.intellij.ui.dsl.listCellRenderer

interface LcrRow<T> {
  val value: T
  fun text(text: String)
}
