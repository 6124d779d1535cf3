// Stand-in for the host platform: the plug-in manager (the stand-in IDE runs from a build, not from sources).
package com.intellij.ide.plugins

import com.intellij.openapi.extensions.PluginId
import java.util.concurrent.ConcurrentHashMap
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.Deferred

object PluginManagerCore {
  @JvmStatic fun isRunningFromSources(): Boolean = false

  /** The plug-ins with an id (the parts' descriptors declare none). */
  @JvmStatic fun getPlugins(): List<IdeaPluginDescriptor> = emptyList()

  @JvmStatic fun isPluginInstalled(id: com.intellij.openapi.extensions.PluginId): Boolean = getPlugins().any { it.pluginId == id }

  private val disabled = ConcurrentHashMap.newKeySet<PluginId>()

  @JvmStatic
  fun disablePlugin(id: PluginId): Boolean = disabled.add(id)

  @JvmStatic
  val initPluginFuture: Deferred<PluginSet> = CompletableDeferred(PluginSet())
}
