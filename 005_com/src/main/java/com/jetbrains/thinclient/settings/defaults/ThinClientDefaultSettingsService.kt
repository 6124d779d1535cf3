package com.jetbrains.thinclient.settings.defaults

import com.intellij.configurationStore.defaults.DefaultSettingsHelper
import com.intellij.configurationStore.defaults.DefaultSettingsService
import com.intellij.openapi.application.EDT
import com.intellij.openapi.project.Project
import com.intellij.platform.frontend.split.FrontendProcessInfo
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * Restores default settings. On the controller the restore is launched on the EDT
 * in [coroutineScope]; otherwise it runs directly via [DefaultSettingsHelper].
 */
class ThinClientDefaultSettingsService(private val coroutineScope: CoroutineScope) :
  DefaultSettingsService {
  override fun restoreDefaultSettings(project: Project?) {
    if (FrontendProcessInfo.isController()) {
      coroutineScope.launch(
        Dispatchers.EDT,
        block = ThinClientDefaultSettingsServiceRestoreDefaultSettingsClosure(project),
      )
    }
    else {
      DefaultSettingsHelper.restoreDefaultSettings(project)
    }
  }
}
