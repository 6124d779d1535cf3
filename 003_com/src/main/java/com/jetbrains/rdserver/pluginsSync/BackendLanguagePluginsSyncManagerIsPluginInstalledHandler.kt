package com.jetbrains.rdserver.pluginsSync

import com.intellij.ide.plugins.InstalledPluginsState
import com.intellij.ide.plugins.PluginManagerCore
import com.intellij.openapi.extensions.PluginId
import com.jetbrains.rd.util.lifetime.Lifetime

private class BackendLanguagePluginsSyncManagerIsPluginInstalledHandler {
    suspend operator fun invoke(lt: Lifetime, languageId: String): Boolean {
        val pluginId = PluginId.getId(languageId)
        // if it was installed in this session - return true
        if (InstalledPluginsState.getInstance().wasInstalled(pluginId)) {
            return true
        }
        // if plugin is not installed - return false
        if (!PluginManagerCore.isPluginInstalled(pluginId)) {
            return false
        }
        // if plugin is installed and was already checked - return false, otherwise true
        return pluginId !in BackendLanguagePluginsSyncManager.alreadyCheckedPlugins
    }
}
