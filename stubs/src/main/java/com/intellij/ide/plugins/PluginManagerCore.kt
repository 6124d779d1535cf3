// Stand-in for the host platform: the plug-in manager; it keeps the set of disabled plug-ins.
package com.intellij.ide.plugins

import com.intellij.openapi.extensions.PluginId
import java.util.concurrent.ConcurrentHashMap

object PluginManagerCore {
  private val disabled = ConcurrentHashMap.newKeySet<PluginId>()

  @JvmStatic
  fun disablePlugin(id: PluginId): Boolean = disabled.add(id)
}
