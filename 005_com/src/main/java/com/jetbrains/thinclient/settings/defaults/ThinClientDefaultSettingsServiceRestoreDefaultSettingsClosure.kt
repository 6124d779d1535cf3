package com.jetbrains.thinclient.settings.defaults

import com.intellij.configurationStore.defaults.DefaultSettingsHelper
import com.intellij.openapi.project.Project
import kotlinx.coroutines.CoroutineScope

/** Restores the default settings on the controller, where [ThinClientDefaultSettingsService] launches it on the EDT. */
internal class ThinClientDefaultSettingsServiceRestoreDefaultSettingsClosure(private val project: Project?) : suspend (CoroutineScope) -> Unit {
  override suspend fun invoke(scope: CoroutineScope) {
    // The scope is not used; a null project is passed on as it is.
    DefaultSettingsHelper.restoreDefaultSettings(project)
  }
}
