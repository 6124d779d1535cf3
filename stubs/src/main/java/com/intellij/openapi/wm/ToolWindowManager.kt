// Stand-in for the host platform: the tool windows of a project (the stand-in registers none).
package com.intellij.openapi.wm

import com.intellij.openapi.project.Project

open class ToolWindowManager {
  open val toolWindowIds: Array<String> get() = emptyArray()

  open fun getToolWindow(id: String?): ToolWindow? = null

  companion object {
    private val instance = ToolWindowManager()
    @JvmStatic fun getInstance(project: Project): ToolWindowManager = instance
  }
}
