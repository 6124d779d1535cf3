package com.intellij.python.scientific.figures

import com.intellij.python.scientific.figures.base.FigureBase
import com.intellij.python.scientific.figures.interactive.InteractiveContentPanel
import com.intellij.python.scientific.figures.interactive.InteractiveFigure

/** What the Plots tool window keeps of a figure's tab: its search key and, for an interactive plot, whether its editor is live. */
class PyPlotInfo(private val figure: FigureBase) {
  /**
   * Reading figure.tabInfo makes the tab and its panel on first use.
   */
  val searchKey: Any? get() = figure.searchKey

  val isInteractive: Boolean get() = figure is InteractiveFigure

  var wasSelected: Boolean = false

  /**
   * The cast gives null for any panel that is not interactive, so for image plots the editor calls
   * below do nothing.
   */
  private val interactivePanel: InteractiveContentPanel? get() = figure.tabInfo?.component as? InteractiveContentPanel

  /** Whether the plot has no live editor: an interactive plot whose editor was disposed, or a plot that never has one. */
  val isEditorHidden: Boolean get() = interactivePanel?.isEditorHidden ?: true

  fun reinitComponent() {
    interactivePanel?.showEditor()
  }

  fun disposeComponent() {
    interactivePanel?.hideEditor()
  }
}
