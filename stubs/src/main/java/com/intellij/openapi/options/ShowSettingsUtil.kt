// Stand-in for the host platform: settings pages and the settings dialog; no dialog is drawn, so nothing is confirmed.
package com.intellij.openapi.options

import com.intellij.openapi.project.Project

interface ConfigurableGroup

open class ShowSettingsUtil {
  open fun showSettingsDialog(project: Project?, vararg groups: ConfigurableGroup) {}

  open fun editConfigurable(project: Project?, configurable: Configurable): Boolean = false

  companion object {
    private val instance = ShowSettingsUtil()
    fun getInstance(): ShowSettingsUtil = instance
  }
}
