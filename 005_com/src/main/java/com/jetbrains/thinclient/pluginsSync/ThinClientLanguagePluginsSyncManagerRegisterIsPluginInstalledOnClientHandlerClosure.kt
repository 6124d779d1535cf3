/*
 * Answers whether a plugin, given by its id string, counts as installed on the client: true when
 * the installed-plugins state records it as installed, or when the plugin manager reports it
 * installed and it is absent from the manager's shared alreadyCheckedPlugins set.
 */
package com.jetbrains.thinclient.pluginsSync

import com.intellij.ide.plugins.InstalledPluginsState
import com.intellij.ide.plugins.PluginManagerCore
import com.intellij.openapi.extensions.PluginId
import com.jetbrains.rd.util.lifetime.Lifetime

internal class ThinClientLanguagePluginsSyncManagerRegisterIsPluginInstalledOnClientHandlerClosure :
  suspend (Lifetime, String) -> Boolean {
  override suspend fun invoke(lifetime: Lifetime, pluginIdString: String): Boolean {
    val pluginId = PluginId.getId(pluginIdString)

    val wasInstalledForBackend = InstalledPluginsState.getInstance().wasInstalled(pluginId)
    // A plugin present in alreadyCheckedPlugins yields false here even if installed, so the result
    // then depends only on wasInstalledForBackend.
    val installedTwiceOnTheFrontend = PluginManagerCore.isPluginInstalled(pluginId) &&
                                      pluginId !in ThinClientLanguagePluginsSyncManager.alreadyCheckedPlugins
    return wasInstalledForBackend || installedTwiceOnTheFrontend
  }
}
