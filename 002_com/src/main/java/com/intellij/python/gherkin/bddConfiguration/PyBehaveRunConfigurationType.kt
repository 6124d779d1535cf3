/*
 * Defines the behave run configuration and its configuration type "Python.Behave". The
 * configuration always passes PythonHelper.BEHAVE as the BDD runner helper, and the type's single
 * factory creates new configurations of it.
 */
package com.intellij.python.gherkin.bddConfiguration

import com.intellij.execution.configurations.ConfigurationFactory
import com.intellij.execution.configurations.ConfigurationTypeBase
import com.intellij.openapi.project.Project
import com.jetbrains.python.PythonHelper

/** A behave test run configuration. */
class PyBehaveRunConfiguration(project: Project, factory: ConfigurationFactory) :
  PyBDDRunConfiguration<PyBehaveRunConfiguration>(project, factory, PythonHelper.BEHAVE)

/** The behave run configuration type. */
class PyBehaveRunConfigurationType : ConfigurationTypeBase("Python.Behave", "Behave") {
  init {
    addFactory(object : ConfigurationFactory(this) {
      // The factory's template is a fresh behave configuration for the given project.
      override fun createTemplateConfiguration(project: Project) = PyBehaveRunConfiguration(project, this)
    })
  }
}
