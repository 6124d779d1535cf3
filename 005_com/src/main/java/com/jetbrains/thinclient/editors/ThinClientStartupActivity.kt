package com.jetbrains.thinclient.editors

import com.intellij.notification.Notification
import com.intellij.openapi.application.ConfigImportHelper
import com.intellij.openapi.application.EDT
import com.intellij.openapi.project.Project
import com.intellij.openapi.startup.ProjectActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/** Once a project is open on the frontend, tells the user when the settings were imported from a previous installation. */
class ThinClientStartupActivity : ProjectActivity {
  override suspend fun execute(project: Project) {
    // The work for this project runs on the EDT.
    withContext(Dispatchers.EDT, ThinClientStartupActivityExecuteClosure3(project, this))
  }

  fun notifyAboutImportedConfigs(project: Project) {
    // Nothing is shown unless the config import helper reports an import.
    if (!ConfigImportHelper.isConfigImported()) return
    Notification(NOTIFICATION_GROUP, "Settings imported",
                 "The settings of the previous installation were imported").notify(project)
  }

  private companion object {
    /**
     * The notification group id; it must match a registered notification group.
     */
    private const val NOTIFICATION_GROUP = "ThinClientStartupActivity"
  }
}
