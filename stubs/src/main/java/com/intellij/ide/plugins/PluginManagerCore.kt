// Stand-in for the host platform: the plug-in manager (the stand-in IDE runs from a build, not from sources).
package com.intellij.ide.plugins

object PluginManagerCore {
  @JvmStatic fun isRunningFromSources(): Boolean = false

  /** The plug-ins with an id (the parts' descriptors declare none). */
  @JvmStatic fun getPlugins(): List<IdeaPluginDescriptor> = emptyList()

  @JvmStatic fun isPluginInstalled(id: com.intellij.openapi.extensions.PluginId): Boolean = getPlugins().any { it.pluginId == id }
}
