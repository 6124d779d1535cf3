/*
 * Paints the selected content panel of the Plots tool window into PNG bytes through
 * FigureUtil.componentToByteArray. The bytes go to PyPlotToolWindow.saveAsFile with the "png"
 * extension.
 */
package com.intellij.python.scientific.actions

import com.intellij.openapi.actionSystem.AnActionEvent
import com.intellij.openapi.project.DumbAwareAction
import com.intellij.python.scientific.PyScientificBundle
import com.intellij.python.scientific.figures.base.FigureUtil
import com.intellij.python.scientific.ui.PyPlotToolWindow

/** Saves the selected plot as drawn, as a PNG file. */
internal class SaveAsImageAction(private val toolWindow: PyPlotToolWindow) :
  DumbAwareAction(PyScientificBundle.message("plots.save.as.image.action")) {
  override fun update(e: AnActionEvent) {
    // The action stays visible for every format and is only disabled while no panel is selected,
    // since any component can be painted.
    e.presentation.isEnabled = toolWindow.getContentPanel(e.project) != null
  }

  override fun actionPerformed(e: AnActionEvent) {
    val content = toolWindow.getContentPanel(e.project) ?: return
    PyPlotToolWindow.saveAsFile(FigureUtil.componentToByteArray(content), e.project, "png")
  }
}
