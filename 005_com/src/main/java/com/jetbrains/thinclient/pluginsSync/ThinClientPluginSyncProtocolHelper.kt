package com.jetbrains.thinclient.pluginsSync

import com.intellij.ide.plugins.PluginManagerCore
import com.intellij.openapi.extensions.PluginId
import com.jetbrains.rd.framework.IProtocol

/** The plug-in requests that come over a client's protocol. */
object ThinClientPluginSyncProtocolHelper {
  /** Disables on the client the plug-in [pluginId] that the backend on [protocol] asked to disable. */
  @Suppress("UNUSED_PARAMETER")
  fun disablePlugin(protocol: IProtocol, pluginId: String) {
    // The protocol is not used, so the plug-in is disabled whichever backend asked.
    PluginManagerCore.disablePlugin(PluginId.getId(pluginId))
  }
}
