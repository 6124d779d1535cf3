package com.jetbrains.thinclient.connection

import com.intellij.openapi.components.Service
import com.intellij.openapi.components.service
import com.intellij.openapi.project.Project
import com.jetbrains.thinclient.session.TerminationEvents

/** When a project of the session closes, the session ends with that project's status as its termination action. */
@Service(Service.Level.APP)
class ActivityRegistry {
  fun onProjectClosing(project: Project) {
    // Fires on every project close, and the signal carries that project's status.
    TerminationEvents.instance.model().actionSignal().fire(ProjectStatusMessage(project))
  }

  companion object {
    fun getMyService(): ActivityRegistry = service<ActivityRegistry>()
  }
}
