// Stand-in for the host platform: the tool windows of a project (the stand-in's own registers none; a part may register its manager as the project service).
package com.intellij.openapi.wm

import com.intellij.openapi.components.projectService
import com.intellij.openapi.project.Project

open class ToolWindowManager {
  open val toolWindowIds: Array<String> get() = emptyArray()

  open fun getToolWindow(id: String?): ToolWindow? = null

  companion object {
    @JvmStatic fun getInstance(project: Project): ToolWindowManager = projectService(project, ToolWindowManager::class.java)
  }
}
