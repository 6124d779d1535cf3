// Stand-in for the host platform: the service that restores the IDE's default settings.
package com.intellij.configurationStore.defaults

import com.intellij.openapi.project.Project

interface DefaultSettingsService {
  fun restoreDefaultSettings(project: Project?)
}
