package com.intellij.python.scientific.figures

import com.intellij.python.scientific.figures.base.FigureBase
import com.intellij.ui.docking.DockableContent

/** Turns dockable content dropped on the Plots tool window back into a figure. */
interface DockableContentFigureFactory {
  /**
   * Decides which factory handles the dropped content.
   */
  fun isApplicable(content: DockableContent<*>): Boolean

  /**
   * Null when no figure can be made.
   */
  fun createFigure(content: DockableContent<*>): FigureBase?
}
