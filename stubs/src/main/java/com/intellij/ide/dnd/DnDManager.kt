// Stand-in for the host platform: the drag-and-drop manager, keeping the sources and targets of components.
package com.intellij.ide.dnd

import javax.swing.JComponent

open class DnDManager {
  private val sources = HashMap<JComponent, DnDSource>()
  private val targets = HashMap<JComponent, DnDTarget>()

  fun registerSource(source: DnDSource, component: JComponent) {
    sources[component] = source
  }

  fun registerTarget(target: DnDTarget, component: JComponent) {
    targets[component] = target
  }

  companion object {
    private val instance = DnDManager()
    fun getInstance(): DnDManager = instance
  }
}
