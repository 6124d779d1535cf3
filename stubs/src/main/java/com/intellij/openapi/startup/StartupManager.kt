// Stand-in for the host platform: runs tasks once a project is initialized (the stand-in's projects are, at once).
package com.intellij.openapi.startup

import com.intellij.openapi.project.Project

class StartupManager {
  fun runWhenProjectIsInitialized(action: Runnable) = action.run()

  companion object {
    private val instance = StartupManager()
    fun getInstance(project: Project): StartupManager = instance
  }
}
