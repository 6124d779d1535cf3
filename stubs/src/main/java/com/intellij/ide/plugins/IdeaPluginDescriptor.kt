// Stand-in for the host platform: a loaded plug-in.
package com.intellij.ide.plugins

import com.intellij.openapi.extensions.PluginId

interface IdeaPluginDescriptor {
  val pluginId: PluginId
}
