// Stand-in for the host platform: the plug-in manager (the stand-in IDE runs from a build, not from sources).
package com.intellij.ide.plugins

object PluginManagerCore {
  @JvmStatic fun isRunningFromSources(): Boolean = false
}
