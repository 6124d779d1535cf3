/*
 * Asks the peer over an RD protocol to disable one plugin by its id string.
 */
package com.jetbrains.thinclient.connection

import com.intellij.openapi.diagnostic.getOrLogException
import com.intellij.openapi.extensions.PluginId
import com.jetbrains.rd.framework.IProtocol
import com.jetbrains.thinclient.pluginsSync.ThinClientPluginSyncProtocolHelper

private class PluginDisabler(
  private val protocol: IProtocol,
  private val pluginId: PluginId,
) {
  suspend operator fun invoke(): Boolean {
    val log = ThinClientBootstrap.getLogger()
    // The result is false whether disablePlugin completes or throws; a thrown exception is logged
    // to the ThinClientBootstrap logger and not propagated.
    return runCatching {
      ThinClientPluginSyncProtocolHelper.disablePlugin(protocol, pluginId.idString)
      false
    }.getOrLogException(log) ?: false
  }
}
