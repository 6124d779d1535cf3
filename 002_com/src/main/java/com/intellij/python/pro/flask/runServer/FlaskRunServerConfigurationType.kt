/*
 * Defines the Flask server run configuration and its type, whose factory declares
 * FlaskRunServerOptions as the options class. Running the configuration goes through getState to a
 * FlaskRunServerConfigurationEnvironment. flaskAppContent builds the FLASK_APP value: target
 * "app.py" with application "create_app()" gives "app.py:create_app()", a blank application gives
 * "app.py", and a null target gives null.
 */
package com.intellij.python.pro.flask.runServer

import com.intellij.execution.Executor
import com.intellij.execution.configurations.ConfigurationFactory
import com.intellij.execution.configurations.ConfigurationTypeBase
import com.intellij.execution.configurations.RunProfileState
import com.intellij.execution.runners.ExecutionEnvironment
import com.intellij.openapi.project.Project
import com.jetbrains.python.run.AbstractServerPythonRunConfiguration

/** A Flask server run configuration; it holds FlaskRunServerOptions. */
class FlaskRunServerConfiguration(project: Project, factory: ConfigurationFactory) :
  AbstractServerPythonRunConfiguration<FlaskRunServerConfiguration>(project, factory) {
  /**
   * This cast relies on the factory below naming FlaskRunServerOptions as the options class.
   */
  val flaskOptions: FlaskRunServerOptions get() = options as FlaskRunServerOptions

  /** The FLASK_APP value: the target, then `:application` when one is named. */
  val flaskAppContent: String?
    get() = flaskOptions.target?.let { target -> flaskOptions.application?.takeIf { it.isNotBlank() }?.let { "$target:$it" } ?: target }

  /**
   * Each run gets a new state built from this configuration and the environment.
   */
  override fun getState(executor: Executor, environment: ExecutionEnvironment): RunProfileState =
    FlaskRunServerConfigurationEnvironment(this, environment)
}

/** The Flask server run configuration type. */
class FlaskRunServerConfigurationType : ConfigurationTypeBase("Python.FlaskServer", "Flask server") {
  init {
    addFactory(object : ConfigurationFactory(this) {
      override fun createTemplateConfiguration(project: Project) = FlaskRunServerConfiguration(project, this)

      override fun getOptionsClass() = FlaskRunServerOptions::class.java
    })
  }
}
