// Stand-in for the host platform: the tool windows of a project (only those registered through it; nothing is drawn).
package com.intellij.openapi.wm

import com.intellij.openapi.project.Project

open class ToolWindowManager {
  private val registered = java.util.concurrent.ConcurrentHashMap<String, ToolWindow>()

  open val toolWindowIds: Array<String> get() = registered.keys.toTypedArray()

  open fun getToolWindow(id: String?): ToolWindow? = id?.let { registered[it] }

  /** Registers a tool window (shown until hidden), or returns the one registered under the task's id. */
  open fun registerToolWindow(task: RegisterToolWindowTask): ToolWindow = registered.getOrPut(task.id) {
    object : ToolWindow {
      @Volatile private var visible = true
      override val id: String = task.id
      override val contentManagerIfCreated: Any? get() = null
      override val isVisible: Boolean get() = visible
      override fun hide() {
        visible = false
      }
    }
  }

  companion object {
    private val instance = ToolWindowManager()
    @JvmStatic fun getInstance(project: Project): ToolWindowManager = instance
  }
}
