/*
 * Answers backend plugin queries for the language-split RPC. It lists the id string of each plugin
 * the plugin manager reports, and gathers module info for one plugin, matched by id, through a
 * helper set to the backend module type.
 */
package com.jetbrains.rdserver.lang

import com.intellij.ide.plugins.PluginManagerCore
import com.jetbrains.rd.platform.codeWithMe.lang.RdLanguageSplitHelper
import com.jetbrains.rd.platform.codeWithMe.lang.RdLanguageSplitRpc

class RdLanguageSplitRpcImpl : RdLanguageSplitRpc {
    override suspend fun getPluginIdList(): List<String> {
        val allBackendPlugins = PluginManagerCore.getPlugins()
        return allBackendPlugins.map { it.pluginId.idString }
    }

    override suspend fun getModulesInfo(backendPluginId: String): RdLanguageSplitHelper.Companion.ModulesInfo? {
        val allBackendPlugins = PluginManagerCore.getPlugins()
        // An id that matches no plugin yields a ModulesInfo with two empty lists instead of null.
        val backendPlugin = allBackendPlugins.find { it.pluginId.idString == backendPluginId } ?: return RdLanguageSplitHelper.Companion.ModulesInfo(emptyList(), emptyList())
        return RdLanguageSplitHelper(RdLanguageSplitHelper.Companion.ModuleType.BE).collectModulesInfo(backendPlugin)
    }
}
