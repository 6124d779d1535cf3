// Stand-in for the host platform: the recent projects, and the listener told when they are reopened.
package com.intellij.ide

import com.intellij.openapi.project.Project

interface RecentProjectsManager {
  interface LastProjectsListener {
    fun lastProjectsReopened(activeProject: Project)
  }
}
