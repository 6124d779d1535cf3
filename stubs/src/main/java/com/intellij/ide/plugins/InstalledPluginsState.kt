// Stand-in for the host platform: the plug-ins installed in this session (the stand-in installs none).
package com.intellij.ide.plugins

import com.intellij.openapi.extensions.PluginId

class InstalledPluginsState {
  fun wasInstalled(id: PluginId): Boolean = false

  companion object {
    private val instance = InstalledPluginsState()
    fun getInstance(): InstalledPluginsState = instance
  }
}
