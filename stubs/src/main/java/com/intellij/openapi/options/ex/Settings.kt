// Stand-in for the host platform: the settings dialog as the pages see it (to find and select pages).
package com.intellij.openapi.options.ex

import com.intellij.openapi.actionSystem.DataKey
import com.intellij.openapi.options.Configurable
import com.intellij.openapi.options.ConfigurableGroup

abstract class Settings(val groups: List<ConfigurableGroup>) {
  abstract fun select(configurable: Configurable?)

  companion object {
    @JvmField val KEY: DataKey<Settings> = DataKey.create("settingsEditor")
  }
}
