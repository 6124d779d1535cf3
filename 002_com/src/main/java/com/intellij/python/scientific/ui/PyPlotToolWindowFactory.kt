package com.intellij.python.scientific.ui

import com.intellij.openapi.project.DumbAware
import com.intellij.openapi.project.Project
import com.intellij.openapi.wm.ToolWindow
import com.intellij.openapi.wm.ToolWindowFactory

/** Makes the Plots tool window: the project's plots panel is bound to it. */
class PyPlotToolWindowFactory : ToolWindowFactory, DumbAware {
  override fun createToolWindowContent(project: Project, toolWindow: ToolWindow) {
    // There is one plots panel per project, and this binds it to the tool window being created.
    PyPlotToolWindow.getInstance(project).init(toolWindow)
  }
}
