// Stand-in for the host platform: the project manager, an application service (none until a descriptor registers one).
package com.intellij.openapi.project

import com.intellij.openapi.application.ApplicationManager

abstract class ProjectManager {
  abstract val openProjects: Array<Project>
  abstract val defaultProject: Project

  companion object {
    @JvmStatic fun getInstance(): ProjectManager = ApplicationManager.getApplication().getService(ProjectManager::class.java)!!
    fun getInstanceIfCreated(): ProjectManager? = ApplicationManager.getApplication().getService(ProjectManager::class.java)
  }
}
