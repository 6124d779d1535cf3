/*
 * Handles a plugin uninstalled on the backend by asking the client whether it still has that
 * plugin, suspending until the client answers.
 */
package com.jetbrains.rdserver.pluginsSync

import com.intellij.openapi.extensions.PluginId

private class BackendLanguagePluginsSyncManagerListenerUninstall(
    private val manager: BackendLanguagePluginsSyncManager, private val pluginId: PluginId
) {
    suspend operator fun invoke() {
        val result = manager.pluginSync.isPluginInstalledOnClient.startSuspending(pluginId.idString)
        if (result) {
            // This runs only when the client still has the plugin; marking it as checked comes
            // before the uninstall-finished signal fires.
            BackendLanguagePluginsSyncManager.alreadyCheckedPlugins.add(pluginId)
            manager.pluginSync.uninstallOnBackendFinished.fire(pluginId.idString)
        }
    }
}
