package com.jetbrains.thinclient.pluginsSync

import com.intellij.openapi.extensions.PluginId
import com.intellij.openapi.rd.util.ProgressCoroutineScope
import com.jetbrains.rd.framework.impl.RdCall
import java.util.concurrent.ConcurrentHashMap

/**
 * Keeps the language plug-ins of the frontend and the backend in step: a plug-in installed or uninstalled on the frontend is
 * installed on or uninstalled from the backend; the backend asks whether a plug-in is installed on the client.
 */
class ThinClientLanguagePluginsSyncManager(val pluginSync: PluginSyncModel) {
  /** The calls between the two sides. */
  class PluginSyncModel {
    val installOnBackend: RdCall<String, Boolean> = RdCall()
    val uninstallOnBackend: RdCall<String, Boolean> = RdCall()
    val isPluginInstalledOnClient: RdCall<String, Boolean> = RdCall()
  }

  fun registerIsPluginInstalledOnClientHandler() {
    val handler = ThinClientLanguagePluginsSyncManagerRegisterIsPluginInstalledOnClientHandlerClosure()
    // Every request runs the handler under the eternal lifetime, not under a lifetime tied to the
    // single call.
    pluginSync.isPluginInstalledOnClient.set { pluginId -> handler(com.jetbrains.rd.util.lifetime.Lifetime.Eternal, pluginId) }
  }

  suspend fun installSuccessfully(scope: ProgressCoroutineScope, pluginId: PluginId): Boolean {
    // Recorded before the install runs, so the plug-in stays marked even when the install fails or
    // throws.
    alreadyCheckedPlugins.add(pluginId)
    return ThinClientLanguagePluginsSyncManagerHandleRemoteDevPluginsListenerInstallSuccessfullyInstalledClosure1x1x1(this, pluginId)(scope)
  }

  /**
   * The plug-in is not removed from alreadyCheckedPlugins here.
   */
  suspend fun uninstallSuccessfully(scope: ProgressCoroutineScope, pluginId: PluginId): Boolean =
    ThinClientLanguagePluginsSyncManagerHandleRemoteDevPluginsListenerUninstallSuccessfullyUninstalledClosure1x1x1(this, pluginId)(scope)

  companion object {
    /** The plug-ins this frontend installed through the sync, so that their installation is not counted twice. */
    val alreadyCheckedPlugins: MutableSet<PluginId> = ConcurrentHashMap.newKeySet()
  }
}
