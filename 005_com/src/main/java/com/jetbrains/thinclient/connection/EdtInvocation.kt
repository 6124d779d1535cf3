package com.jetbrains.thinclient.connection

import com.intellij.openapi.application.EDT
import com.intellij.openapi.components.Service
import com.intellij.openapi.components.service
import com.intellij.openapi.project.Project
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/** Runs the thin client's activity for an opened project on the EDT: the client's start-up is then ready. */
@Service(Service.Level.APP)
class EdtInvocation {
  /**
   * Suspends until the EDT has run the check.
   */
  suspend fun runActivity(project: Project) {
    withContext(Dispatchers.EDT) {
      // A project closed before the EDT got here leaves the client's start-up unmarked.
      if (!project.isDisposed) ThinClientStartupService.markReady()
    }
  }

  companion object {
    fun getInstance(): EdtInvocation = service<EdtInvocation>()
  }
}
