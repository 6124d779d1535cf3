/*
 * Registers the FastAPI run configuration type with one factory. The factory creates
 * FastApiRunConfiguration templates and names FastApiRunOptions as the class of their stored
 * options.
 */
package com.intellij.python.pro.fastapi

import com.intellij.execution.configurations.ConfigurationFactory
import com.intellij.execution.configurations.ConfigurationTypeBase
import com.intellij.openapi.project.Project

/** The FastAPI run configuration type; its factory's configurations hold FastApiRunOptions. */
class FastApiRunConfigurationType : ConfigurationTypeBase("Python.FastAPI", "FastAPI") {
  init {
    addFactory(object : ConfigurationFactory(this) {
      override fun createTemplateConfiguration(project: Project) = FastApiRunConfiguration(project, this)

      override fun getOptionsClass() = FastApiRunOptions::class.java
    })
  }
}
