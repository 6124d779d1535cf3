/*
 * Collects the registered application configurables once, at construction, keyed by class name. It
 * exposes them as infos in one root group, so a client can list the pages and later fetch one by
 * id.
 */
package com.jetbrains.rdserver.options

import com.intellij.openapi.extensions.ExtensionPointName
import com.intellij.openapi.options.Configurable
import com.intellij.openapi.project.Project
import com.jetbrains.codeWithMe.model.ConfigurableGroupInfo
import com.jetbrains.codeWithMe.model.ConfigurableInfo

/** The settings pages the plug-in descriptors register, by id (their class names), in one group. */
internal class BackendConfigurablesStorage(private val project: Project?) {
  /**
   * Two configurables of the same class share a key, and associateBy keeps the last one.
   */
  private val configurables: Map<String, Configurable> = EP_NAME.extensionList.associateBy { it.javaClass.name }

  val groupInfos: List<ConfigurableGroupInfo> = listOf(ConfigurableGroupInfo(GROUP_ID, "Settings"))

  val configurablesInfos: List<ConfigurableInfo> = configurables.map { (id, configurable) -> ConfigurableInfo(id, configurable.displayName, GROUP_ID) }

  fun getConfigurable(id: String): Configurable? = configurables[id]

  companion object {
    private const val GROUP_ID = "root"
    val EP_NAME: ExtensionPointName<Configurable> = ExtensionPointName("com.intellij.applicationConfigurable")
  }
}
