// Stand-in for the host platform: loads the paid plug-ins once their licence allows; there are none to load here.
package com.intellij.ide.plugins

class DynamicPaidPluginsService {
  fun loadPaidPlugins() {
  }

  companion object {
    private val instance = DynamicPaidPluginsService()

    @JvmStatic
    fun getInstance(): DynamicPaidPluginsService = instance
  }
}
