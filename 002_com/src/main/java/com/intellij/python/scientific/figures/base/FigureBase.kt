package com.intellij.python.scientific.figures.base

import com.intellij.openapi.project.Project
import com.intellij.ui.tabs.TabInfo
import javax.swing.Icon

/** A figure of the Plots tool window: its project, the icon of its thumbnail, and its tab. */
abstract class FigureBase(val project: Project, val icon: Icon) {
  /** A newer figure with an equal key replaces this one's tab; null where none may. */
  open val searchKey: Any? get() = null

  /** The figure's tab, made once around its content panel. */
  val tabInfo: TabInfo? by lazy { TabInfo(createContentPanel()) }

  /**
   * Called at most once, on the first read of tabInfo, which keeps the panel this returns.
   */
  protected abstract fun createContentPanel(): FigureContentPanelBase
}
