/*
 * Runs as a project startup activity, handing each opened project to the EdtInvocation instance's
 * runActivity.
 */
package com.jetbrains.thinclient.connection

import com.intellij.openapi.project.Project
import com.intellij.openapi.startup.ProjectActivity

class ThinClientProjectActivity : ProjectActivity {
  override suspend fun execute(project: Project) {
    EdtInvocation.getInstance().runActivity(project)
  }
}
