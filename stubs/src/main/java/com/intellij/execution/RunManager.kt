// Stand-in for the host platform: the run configurations of a project.
package com.intellij.execution

import com.intellij.openapi.project.Project

class RunManager {
  val allSettings: MutableList<RunnerAndConfigurationSettings> = ArrayList()

  companion object {
    private val managers = java.util.WeakHashMap<Project, RunManager>()

    fun getInstance(project: Project): RunManager = synchronized(managers) { managers.getOrPut(project) { RunManager() } }
  }
}
