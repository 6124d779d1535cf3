// Stand-in for the host platform: the run state of a Python test configuration; the runner helper is the script it starts.
package com.jetbrains.python.testing

import com.intellij.execution.configurations.GeneralCommandLine
import com.intellij.execution.runners.ExecutionEnvironment
import com.jetbrains.python.PythonHelper
import com.jetbrains.python.run.AbstractPythonRunConfiguration
import com.jetbrains.python.run.PythonCommandLineState

abstract class PythonTestCommandLineStateBase<T : AbstractPythonRunConfiguration<*>>(
  @JvmField protected val myConfiguration: T, environment: ExecutionEnvironment
) : PythonCommandLineState(myConfiguration, environment) {
  protected abstract fun getRunner(): PythonHelper

  protected abstract fun getTestSpecs(): List<String>

  override fun buildCommandLineParameters(commandLine: GeneralCommandLine) {
    val script = commandLine.parametersList.getParamsGroup("Script")!!
    getRunner().addToGroup(script, commandLine)
    script.addParameters(*getTestSpecs().toTypedArray())
  }
}
