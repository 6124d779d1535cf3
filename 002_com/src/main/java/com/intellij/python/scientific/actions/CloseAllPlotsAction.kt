/*
 * An action on the Plots tool window that removes each tab from the tool window's tab container,
 * one at a time.
 */
package com.intellij.python.scientific.actions

import com.intellij.openapi.actionSystem.AnActionEvent
import com.intellij.openapi.project.DumbAwareAction
import com.intellij.python.scientific.PyScientificBundle
import com.intellij.python.scientific.ui.PyPlotToolWindow

/** Closes every plot of the Plots tool window. */
internal class CloseAllPlotsAction(private val toolWindow: PyPlotToolWindow) :
  DumbAwareAction(PyScientificBundle.message("plots.close.all.plots.action")) {
  override fun actionPerformed(e: AnActionEvent) {
    toolWindow.tabs.tabs.forEach { toolWindow.tabs.removeTab(it) }
  }
}
