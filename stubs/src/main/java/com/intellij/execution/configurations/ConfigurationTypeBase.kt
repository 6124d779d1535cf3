// Stand-in for the host platform: a run configuration type with an id, a name and the factories added to it.
package com.intellij.execution.configurations

abstract class ConfigurationTypeBase(private val id: String, displayName: String) : ConfigurationType {
  private val factories = ArrayList<ConfigurationFactory>()

  protected fun addFactory(factory: ConfigurationFactory) {
    factories.add(factory)
  }

  override fun getId(): String = id

  override fun getConfigurationFactories(): Array<ConfigurationFactory> = factories.toTypedArray()
}
