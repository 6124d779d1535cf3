// Stand-in for the host platform: the plug-in manager; it keeps the set of disabled plug-ins, and no plug-in is loaded.
package com.intellij.ide.plugins

import com.intellij.openapi.extensions.PluginId
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.Deferred
import java.util.concurrent.ConcurrentHashMap

object PluginManagerCore {
  private val disabled = ConcurrentHashMap.newKeySet<PluginId>()

  @JvmStatic
  val initPluginFuture: Deferred<PluginSet> = CompletableDeferred(PluginSet())

  @JvmStatic
  fun disablePlugin(id: PluginId): Boolean = disabled.add(id)
}
