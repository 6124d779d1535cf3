// Stand-in for the host platform: resets the stored settings to their defaults (the stand-in stores none, so there is nothing to reset).
package com.intellij.configurationStore.defaults

import com.intellij.openapi.project.Project

object DefaultSettingsHelper {
  fun restoreDefaultSettings(project: Project?) {}
}
