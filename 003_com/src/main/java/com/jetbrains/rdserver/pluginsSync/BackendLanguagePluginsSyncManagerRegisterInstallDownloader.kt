/*
 * Wraps a plugin downloader so that its install step can be run as a suspending call.
 */
package com.jetbrains.rdserver.pluginsSync

import com.intellij.openapi.updateSettings.impl.PluginDownloader

private class BackendLanguagePluginsSyncManagerRegisterInstallDownloader(
    private val downloader: PluginDownloader
) {
    suspend operator fun invoke() {
        downloader.install()
    }
}
