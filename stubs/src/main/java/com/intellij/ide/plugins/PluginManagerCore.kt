// Stand-in for the host platform: the plug-in manager, over the descriptors on the class path (the stand-in IDE runs from a build, not from sources).
package com.intellij.ide.plugins

import com.intellij.openapi.extensions.PluginId
import java.util.concurrent.ConcurrentHashMap
import javax.xml.parsers.DocumentBuilderFactory
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.Deferred

object PluginManagerCore {
  /**
   * Always false in this stub; the platform answers true when started from sources.
   */
  @JvmStatic fun isRunningFromSources(): Boolean = false

  /** The plug-ins whose descriptors (META-INF/plugin.xml on the class path) give an `<id>`. */
  @JvmStatic fun getPlugins(): List<IdeaPluginDescriptor> = PluginManagerCore::class.java.classLoader.getResources("META-INF/plugin.xml").toList()
    .mapNotNull { url -> url.openStream().use { DocumentBuilderFactory.newInstance().newDocumentBuilder().parse(it) }.getElementsByTagName("id").item(0)?.textContent?.trim() }
    .distinct().map { id -> object : IdeaPluginDescriptor { override fun getPluginId() = PluginId.getId(id); override fun getProductCode(): String? = null } }

  @JvmStatic fun isPluginInstalled(id: com.intellij.openapi.extensions.PluginId): Boolean = getPlugins().any { it.pluginId == id }

  private val disabled = ConcurrentHashMap.newKeySet<PluginId>()

  @JvmStatic
  fun disablePlugin(id: PluginId): Boolean = disabled.add(id)

  @JvmStatic
  val initPluginFuture: Deferred<PluginSet> = CompletableDeferred(PluginSet())
}
