package com.intellij.python.gherkin.bddConfiguration

import com.intellij.execution.Executor
import com.intellij.execution.configurations.ConfigurationFactory
import com.intellij.execution.configurations.RunProfileState
import com.intellij.execution.runners.ExecutionEnvironment
import com.intellij.openapi.project.Project
import com.jetbrains.python.PythonHelper
import com.jetbrains.python.run.AbstractPythonRunConfiguration

/**
 * A BDD test run configuration: the feature files or folders to run, the scenarios chosen in them and the runner's extra
 * arguments; the runner helper is the framework's.
 */
abstract class PyBDDRunConfiguration<T : PyBDDRunConfiguration<T>>(project: Project, factory: ConfigurationFactory, private val runner: PythonHelper) :
  AbstractPythonRunConfiguration<T>(project, factory) {
  /** The feature files or folders; none given: the working folder. */
  var whatToRun: List<String> = emptyList()
  /**
   * Scenario names chosen within the features.
   */
  var scenarios: List<String> = emptyList()
  var additionalArguments: String = ""

  /**
   * With nothing chosen the working directory is run, so the runner never gets an empty target
   * list. For example [] becomes [workingDirectorySafe].
   */
  fun getWhatRunSafe(): Array<String> = whatToRun.ifEmpty { listOf(workingDirectorySafe) }.toTypedArray()

  /**
   * Returns the same list, not a copy or a joined string.
   */
  fun getScenariosAsString(): List<String> = scenarios

  /**
   * Each run starts the helper of this configuration's framework.
   */
  override fun getState(executor: Executor, environment: ExecutionEnvironment): RunProfileState =
    PyBDDTestCommandLineState(this, environment, runner)
}
