// Stand-in for the host platform: calls back on a double click of a component.
package com.intellij.ui

import java.awt.Component
import java.awt.event.MouseAdapter
import java.awt.event.MouseEvent

abstract class DoubleClickListener : MouseAdapter() {
  protected abstract fun onDoubleClick(event: MouseEvent): Boolean

  override fun mouseClicked(e: MouseEvent) {
    if (e.clickCount == 2 && onDoubleClick(e)) e.consume()
  }

  fun installOn(c: Component) {
    c.addMouseListener(this)
  }
}
