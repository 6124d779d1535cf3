// Stand-in for the host platform: the runs of a project's Run tool window; the selected one.
package com.intellij.execution.ui

import com.intellij.openapi.project.Project

class RunContentManager {
  var selectedContent: RunContentDescriptor? = null

  companion object {
    private val managers = java.util.WeakHashMap<Project, RunContentManager>()

    fun getInstance(project: Project): RunContentManager = synchronized(managers) { managers.getOrPut(project) { RunContentManager() } }
  }
}
