/*
 * An action bound to one plot's TabInfo that removes that tab from the Plots tool window's tab
 * container.
 */
package com.intellij.python.scientific.actions

import com.intellij.openapi.actionSystem.AnActionEvent
import com.intellij.openapi.project.DumbAwareAction
import com.intellij.python.scientific.PyScientificBundle
import com.intellij.python.scientific.ui.PyPlotToolWindow
import com.intellij.ui.tabs.TabInfo

/** Closes one plot's tab (the action on the tab's label). */
internal class ClosePlotAction(private val toolWindow: PyPlotToolWindow, private val tabInfo: TabInfo) :
  DumbAwareAction(PyScientificBundle.message("plots.close.plot.action")) {
  override fun actionPerformed(e: AnActionEvent) {
    // This closes the tab given at construction, not the selected one, so the action always closes
    // its own plot.
    toolWindow.tabs.removeTab(tabInfo)
  }
}
