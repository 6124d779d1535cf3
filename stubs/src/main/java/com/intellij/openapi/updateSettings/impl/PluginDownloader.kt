// Stand-in for the host platform: downloads and installs a plug-in (no plug-in repository here: nothing is installed).
package com.intellij.openapi.updateSettings.impl

import com.intellij.openapi.extensions.PluginId

class PluginDownloader(val id: PluginId) {
  fun install() {}
}
