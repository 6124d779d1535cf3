// Stand-in for the host platform: creates the run configurations of a type; its options class is what they store.
package com.intellij.execution.configurations

import com.intellij.openapi.project.Project

abstract class ConfigurationFactory(val type: ConfigurationType) {
  abstract fun createTemplateConfiguration(project: Project): RunConfiguration

  open fun getId(): String = type.id

  /** The class of the options object each configuration of this factory holds. */
  open fun getOptionsClass(): Class<*>? = null
}
