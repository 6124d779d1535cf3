package com.jetbrains.rdserver.options

import com.intellij.ide.plugins.DynamicPluginListener
import com.intellij.ide.plugins.IdeaPluginDescriptor

/** A plug-in loaded or unloaded changes the pages: the session is made again. */
internal class BackendRemoteSettingsHostBindClosure1x2(private val host: BackendRemoteSettingsHost) : DynamicPluginListener {
  override fun pluginLoaded(pluginDescriptor: IdeaPluginDescriptor) = host.requestRefresh()

  /**
   * isUpdate is ignored: an update refreshes like any other unload.
   */
  override fun pluginUnloaded(pluginDescriptor: IdeaPluginDescriptor, isUpdate: Boolean) = host.requestRefresh()
}
