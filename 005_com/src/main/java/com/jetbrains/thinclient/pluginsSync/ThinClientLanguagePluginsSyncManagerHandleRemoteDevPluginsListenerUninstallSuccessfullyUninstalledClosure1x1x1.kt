package com.jetbrains.thinclient.pluginsSync

import com.intellij.openapi.extensions.PluginId
import com.intellij.openapi.rd.util.ProgressCoroutineScope

/**
 * Causes the uninstallation of this plugin from the backend.
 *
 * @return whether this plugin is successfully uninstalled from the backend
 */
internal class ThinClientLanguagePluginsSyncManagerHandleRemoteDevPluginsListenerUninstallSuccessfullyUninstalledClosure1x1x1(
  private val manager: ThinClientLanguagePluginsSyncManager,
  private val pluginId: PluginId
) : suspend (ProgressCoroutineScope) -> Boolean {
  override suspend fun invoke(scope: ProgressCoroutineScope): Boolean =
    manager.pluginSync.uninstallOnBackend.startSuspending(pluginId.idString)
}
