/*
 * Merges the modules of a frontend plug-in with those of the installed plug-in whose id matches
 * the backend id, tagging each module FE or BE; frontend modules come first.
 */
package com.jetbrains.thinclient.lang

import com.intellij.ide.plugins.IdeaPluginDescriptor
import com.intellij.ide.plugins.PluginManagerCore
import com.jetbrains.rd.platform.codeWithMe.lang.RdLanguageSplitHelper
import com.jetbrains.rd.platform.codeWithMe.lang.RdLanguageSplitHelper.Companion.ModuleType

/** Collects the modules of a language plug-in on the frontend and of its counterpart on the backend. */
object RdLanguageSplitFrontendHelper {
  fun collectAllModulesInfo(frontendPlugin: IdeaPluginDescriptor, backendPluginId: String): List<RdLanguageSplitHelper.Companion.ModuleInfo> {
    // The first loaded plug-in with an equal id string is used; when none matches, only the
    // frontend's modules are returned.
    val backendPlugin = PluginManagerCore.getPlugins().firstOrNull { it.pluginId.idString == backendPluginId }
    return modules(ModuleType.FE, frontendPlugin) + (backendPlugin?.let { modules(ModuleType.BE, it) } ?: emptyList())
  }

  /**
   * Each collected module is wrapped with the given type and an empty list as its third argument.
   */
  private fun modules(type: ModuleType, plugin: IdeaPluginDescriptor) =
    RdLanguageSplitHelper(type).collectModulesInfo(plugin).modules.map { RdLanguageSplitHelper.Companion.ModuleInfo(it, type, emptyList()) }
}
