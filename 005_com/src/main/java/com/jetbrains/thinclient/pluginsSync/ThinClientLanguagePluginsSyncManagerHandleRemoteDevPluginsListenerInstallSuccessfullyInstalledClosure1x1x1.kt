package com.jetbrains.thinclient.pluginsSync

import com.intellij.openapi.extensions.PluginId
import com.intellij.openapi.rd.util.ProgressCoroutineScope

/**
 * Causes the installation of this plugin on the backend.
 *
 * @return whether this plugin is successfully installed on the backend
 */
internal class ThinClientLanguagePluginsSyncManagerHandleRemoteDevPluginsListenerInstallSuccessfullyInstalledClosure1x1x1(
  private val manager: ThinClientLanguagePluginsSyncManager,
  private val pluginId: PluginId
) : suspend (ProgressCoroutineScope) -> Boolean {
  override suspend fun invoke(scope: ProgressCoroutineScope): Boolean =
    manager.pluginSync.installOnBackend.startSuspending(pluginId.idString)
}
