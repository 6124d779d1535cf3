// Stand-in for the host platform: a small popup over a component; its listeners hear when it is hidden.
package com.intellij.ui

import java.util.EventObject
import java.util.concurrent.CopyOnWriteArrayList
import javax.swing.JComponent

open class LightweightHint(val component: JComponent) {
  private val listeners = CopyOnWriteArrayList<HintListener>()
  var isVisible: Boolean = true
    private set

  fun addHintListener(listener: HintListener) = listeners.add(listener)

  fun removeHintListener(listener: HintListener) = listeners.remove(listener)

  open fun hide() {
    if (!isVisible) return
    isVisible = false
    listeners.forEach { it.hintHidden(EventObject(this)) }
  }
}
