// Stand-in for the host platform: fills a tool window registered with `<toolWindow factoryClass=…>`.
package com.intellij.openapi.wm

import com.intellij.openapi.project.Project

interface ToolWindowFactory {
  fun createToolWindowContent(project: Project, toolWindow: ToolWindow)

  fun shouldBeAvailable(project: Project): Boolean = true

  fun init(toolWindow: ToolWindow) {}

  /** Runs in the tool window's coroutine while the tool window lives. */
  suspend fun manage(toolWindow: ToolWindow, toolWindowManager: ToolWindowManager) {}
}
