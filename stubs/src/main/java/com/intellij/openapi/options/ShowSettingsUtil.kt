// Stand-in for the host platform: settings pages and the settings dialog; no dialog is drawn, so nothing is confirmed.
package com.intellij.openapi.options

import com.intellij.openapi.project.Project

interface Configurable : UnnamedConfigurable {
  fun disposeUIResources() {}

  val displayName: String get() = javaClass.simpleName

  /** Gives the settings page a component above its content. */
  interface TopComponentProvider {
    fun getCenterComponent(controller: TopComponentController): java.awt.Component
  }

  /** Lets the top component drive its page. */
  interface TopComponentController {
    fun setLeftComponent(component: java.awt.Component?)
    fun showProgress(start: Boolean)
  }

  fun asTopComponentProvider(): TopComponentProvider? = this as? TopComponentProvider
}

interface ConfigurableGroup

open class ShowSettingsUtil {
  open fun showSettingsDialog(project: Project?, vararg groups: ConfigurableGroup) {}

  open fun editConfigurable(project: Project?, configurable: Configurable): Boolean = false

  companion object {
    private val instance = ShowSettingsUtil()
    @JvmStatic fun getInstance(): ShowSettingsUtil = instance
  }
}
