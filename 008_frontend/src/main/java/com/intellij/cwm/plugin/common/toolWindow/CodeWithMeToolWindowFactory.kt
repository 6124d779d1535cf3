/*
 * Names the pair-session tool window and builds, on each read, a new task that registers it under
 * that id.
 */
package com.intellij.cwm.plugin.common.toolWindow

import com.intellij.openapi.wm.RegisterToolWindowTask

/** The pair-session tool window. */
class CodeWithMeToolWindowFactory {
  companion object {
    const val TOOL_WINDOW_ID: String = "CodeWithMe"

    val toolWindowTask: RegisterToolWindowTask
      get() = RegisterToolWindowTask(TOOL_WINDOW_ID)
  }
}
