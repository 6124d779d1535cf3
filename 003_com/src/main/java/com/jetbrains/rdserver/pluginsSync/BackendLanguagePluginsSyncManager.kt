package com.jetbrains.rdserver.pluginsSync

import com.intellij.openapi.extensions.PluginId
import com.jetbrains.rd.ide.model.PluginSyncModel
import java.util.concurrent.ConcurrentHashMap

/** Keeps the language plug-ins of host and client in step. */
class BackendLanguagePluginsSyncManager(val pluginSync: PluginSyncModel) {
  /**
   * Shared by every sync manager: a plug-in checked once stays checked for the process.
   */
  companion object {
    /** Plug-ins whose state on the client is known. */
    val alreadyCheckedPlugins: MutableSet<PluginId> = ConcurrentHashMap.newKeySet()
  }
}
