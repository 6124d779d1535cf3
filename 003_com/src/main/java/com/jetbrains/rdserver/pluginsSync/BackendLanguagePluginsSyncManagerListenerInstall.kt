/*
 * Handles a plugin installed on the backend by asking the client whether it already has that
 * plugin, suspending until the client answers.
 */
package com.jetbrains.rdserver.pluginsSync

import com.intellij.openapi.extensions.PluginId

private class BackendLanguagePluginsSyncManagerListenerInstall(
    private val manager: BackendLanguagePluginsSyncManager, private val pluginId: PluginId
) {
    suspend operator fun invoke() {
        val result = manager.pluginSync.isPluginInstalledOnClient.startSuspending(pluginId.idString)
        if (!result) {
            // Once marked as checked, the installed-check handler answers false for this plugin
            // unless it was installed in this session.
            BackendLanguagePluginsSyncManager.alreadyCheckedPlugins.add(pluginId)
            manager.pluginSync.installOnBackendFinished.fire(pluginId.idString)
        }
    }
}
