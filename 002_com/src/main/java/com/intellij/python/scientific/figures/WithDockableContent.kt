package com.intellij.python.scientific.figures

import com.intellij.ui.docking.DockableContent

/** A figure whose tab can be dragged out of the Plots tool window as dockable content. */
interface WithDockableContent {
  /**
   * Gives the content that stands for this figure's tab while the tab is dragged.
   */
  fun createDockableContent(): DockableContent<*>
}
