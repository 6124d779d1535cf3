// Stand-in for the rd platform: the modules of a plug-in on one side (the stand-in's plug-ins declare no modules).
package com.jetbrains.rd.platform.codeWithMe.lang

import com.intellij.ide.plugins.IdeaPluginDescriptor

class RdLanguageSplitHelper(val moduleType: ModuleType) {
  fun collectModulesInfo(plugin: IdeaPluginDescriptor): ModulesInfo = ModulesInfo(emptyList(), emptyList())

  companion object {
    enum class ModuleType { BE, FE }

    data class ModulesInfo(val modules: List<String>, val dependencies: List<String>)

    /** A module of a plug-in, on the side that loads it, with the extensions it registers. */
    data class ModuleInfo(val moduleName: String, val moduleType: ModuleType, val extensions: List<ExtensionInfo>)

    /** An extension point a module extends, with the implementations it registers there. */
    data class ExtensionInfo(val extensionPoint: String, val implementationList: List<String>)
  }
}
