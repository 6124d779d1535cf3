// Stand-in for the host platform: the tool windows of a project, made from the `<toolWindow>` extensions of the descriptors on first use,
// and those registered through it (nothing is drawn);
// the manager is the project service, so a part may register its own.
package com.intellij.openapi.wm

import com.intellij.openapi.application.ApplicationManager
import com.intellij.openapi.components.projectService
import com.intellij.openapi.project.Project
import com.intellij.openapi.wm.impl.ToolWindowImpl

open class ToolWindowManager(private val project: Project) {
  private val toolWindows = HashMap<String, ToolWindow>()

  open val toolWindowIds: Array<String>
    get() = (beans().mapNotNull { it.attributes["id"] } + synchronized(toolWindows) { toolWindows.keys.toList() }).distinct().toTypedArray()

  open fun getToolWindow(id: String?): ToolWindow? = synchronized(toolWindows) {
    toolWindows[id] ?: run {
      val bean = beans().firstOrNull { it.attributes["id"] == id } ?: return null
      // Content is made at first lookup, without init or shouldBeAvailable; the platform waits for
      // the window's first showing.
      val toolWindow = ToolWindowImpl(id!!, ToolWindowAnchor.fromText(bean.attributes["anchor"] ?: "left"))
      toolWindows[id] = toolWindow
      val factory = Class.forName(bean.attributes["factoryClass"], true, javaClass.classLoader).getDeclaredConstructor()
        .apply { isAccessible = true }.newInstance() as ToolWindowFactory
      factory.createToolWindowContent(project, toolWindow)
      toolWindow
    }
  }

  /** Registers a tool window (shown until hidden), or returns the one registered under the task's id. */
  open fun registerToolWindow(task: RegisterToolWindowTask): ToolWindow = synchronized(toolWindows) {
    toolWindows.getOrPut(task.id) { ToolWindowImpl(task.id, ToolWindowAnchor.fromText("left")).apply { show(null) } }
  }

  private fun beans() = ApplicationManager.getApplication().extensionBeans("com.intellij.toolWindow")

  companion object {
    fun getInstance(project: Project): ToolWindowManager = projectService(project, ToolWindowManager::class.java)
  }
}
