// Stand-in for the host platform: the dialog that edits a run configuration; no dialog is shown, the request goes to stderr.
package com.intellij.execution.impl

import com.intellij.execution.RunnerAndConfigurationSettings
import com.intellij.openapi.project.Project

object RunDialog {
  @JvmStatic
  fun editConfiguration(project: Project, settings: RunnerAndConfigurationSettings, title: String): Boolean {
    System.err.println("$title: ${settings.configuration.name}")
    return false
  }
}
