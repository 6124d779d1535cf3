package com.jetbrains.rdserver.unattendedHost

import com.intellij.openapi.progress.impl.CoreProgressManager
import com.intellij.openapi.project.ProjectManager
import com.intellij.util.getApplication
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

// Exits the application once no project is open and no progress indicator is running,
// polling once per second for a limited number of attempts.
internal class ShowDialogStarterStartClosure2 : suspend (CoroutineScope) -> Unit {
  override suspend fun invoke(scope: CoroutineScope) {

    val numberOfAttempts = 11
    repeat(numberOfAttempts) {
      val openProjects = ProjectManager.getInstanceIfCreated()?.openProjects
      if (openProjects?.isEmpty() == false) {
        delay(1000)
        return@repeat
      }

      if (CoreProgressManager.getCurrentIndicators().isEmpty()) {
        getApplication().exit(false, true, false)
        return
      }

      delay(1000)
    }
  }
}
