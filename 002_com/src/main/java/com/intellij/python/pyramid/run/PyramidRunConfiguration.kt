package com.intellij.python.pyramid.run

import com.intellij.execution.Executor
import com.intellij.execution.configurations.ConfigurationFactory
import com.intellij.execution.configurations.ConfigurationTypeBase
import com.intellij.execution.configurations.RunProfileState
import com.intellij.execution.runners.ExecutionEnvironment
import com.intellij.openapi.project.Project
import com.jetbrains.python.run.AbstractServerPythonRunConfiguration

/** A Pyramid server run configuration: pserve with a config file, extra options and the page opened once the server starts. */
class PyramidRunConfiguration(project: Project, factory: ConfigurationFactory) :
  AbstractServerPythonRunConfiguration<PyramidRunConfiguration>(project, factory) {
  /**
   * These settings are properties of the configuration itself, with no separate options class.
   */
  var configFile: String? = null
  var additionalOptions: String? = null
  var browserUrl: String? = null

  override fun getState(executor: Executor, environment: ExecutionEnvironment): RunProfileState =
    PyramidRunCommandLineState(this, environment)
}

/** The Pyramid server run configuration type. */
class PyramidRunConfigurationType : ConfigurationTypeBase("Python.PyramidServer", "Pyramid server") {
  /**
   * This is the only factory, so every template of this type is a Pyramid configuration.
   */
  init {
    addFactory(object : ConfigurationFactory(this) {
      override fun createTemplateConfiguration(project: Project) = PyramidRunConfiguration(project, this)
    })
  }
}
