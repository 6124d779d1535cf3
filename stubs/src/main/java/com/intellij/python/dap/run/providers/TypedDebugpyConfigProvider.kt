// Stand-in for the Python plug-in's debugger: adds the arguments of one kind of run configuration to a debugpy launch
// (extension `Pythonid.debugpyConfigProvider`).
package com.intellij.python.dap.run.providers

import com.intellij.openapi.extensions.ExtensionPointName
import com.intellij.python.dap.run.DebugpyRunConfig
import kotlin.reflect.KClass

abstract class TypedDebugpyConfigProvider<T : Any>(private val configurationClass: KClass<T>) {
  abstract fun addCustomArgs(configuration: T, commonConfig: DebugpyRunConfig): DebugpyRunConfig

  /** The launch of the configuration when it is of this provider's kind, else null. */
  fun createConfig(configuration: Any, commonConfig: DebugpyRunConfig): DebugpyRunConfig? =
    if (configurationClass.isInstance(configuration)) addCustomArgs(configurationClass.java.cast(configuration), commonConfig) else null

  companion object {
    @JvmField
    val EP_NAME: ExtensionPointName<TypedDebugpyConfigProvider<*>> = ExtensionPointName("Pythonid.debugpyConfigProvider")

    /** The launch the registered providers make of a configuration. */
    fun launchOf(configuration: Any): DebugpyRunConfig? =
      EP_NAME.extensionList.firstNotNullOfOrNull { it.createConfig(configuration, DebugpyRunConfig()) }
  }
}
