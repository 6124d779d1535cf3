package com.intellij.python

import com.intellij.execution.Executor
import com.intellij.execution.configurations.ConfigurationType
import com.intellij.execution.configurations.RunConfiguration
import com.intellij.execution.runners.ExecutionEnvironment
import com.intellij.openapi.application.ApplicationManager
import com.intellij.openapi.project.Project
import com.jetbrains.python.run.PythonCommandLineState

/** A configuration of the registered run configuration type of the class, made by its factory at the index. */
inline fun <reified T : RunConfiguration> newConfiguration(project: Project, typeClass: Class<out ConfigurationType>, factory: Int = 0): T {
  val application = ApplicationManager.getApplication()
  // single() throws unless exactly one registered type is an instance of the class.
  val type = application.extensionBeans("com.intellij.configurationType").map { application.extension(it) }.single { typeClass.isInstance(it) }
  // An index past the type's factories throws. Because T is reified, the cast to T is checked.
  return (type as ConfigurationType).configurationFactories[factory].createTemplateConfiguration(project) as T
}

/** The run state of the configuration, as the host's Run action gets it. */
fun runState(configuration: RunConfiguration): PythonCommandLineState {
  val executor = object : Executor {
    // Only the id is given, so the state is built as for the "Run" executor.
    override fun getId() = "Run"
  }
  return configuration.getState(executor, ExecutionEnvironment(executor, configuration.project)) as PythonCommandLineState
}
