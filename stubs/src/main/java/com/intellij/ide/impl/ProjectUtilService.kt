// Stand-in for the host platform: the project's window helpers (no window is drawn).
package com.intellij.ide.impl

import com.intellij.openapi.project.Project

open class ProjectUtilService(val project: Project) {
  open fun focusProjectWindow(stealFocusIfAppInactive: Boolean) {}
}
