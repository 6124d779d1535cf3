package com.jetbrains.thinclient.ui

import com.intellij.openapi.components.service
import com.intellij.openapi.project.Project
import com.intellij.openapi.startup.ProjectActivity
import com.intellij.openapi.wm.impl.status.widget.StatusBarWidgetsManager

// Makes sure the status bar widgets manager service is created for the project
private class ThinClientActivateStatusBarWidgets : ProjectActivity {
  override suspend fun execute(project: Project) {
    project.service<StatusBarWidgetsManager>()
  }
}
