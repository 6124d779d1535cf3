/*
 * Builds the launch of a FastAPI run configuration in two forms: a local command line that starts
 * the configured ASGI server command as a module with `-m`, and a target-based module execution
 * with the same module and arguments. Both forms add the app name from getAppName, then any
 * additional options split into separate arguments. The working directory comes from the
 * configuration. On targets it falls back to the module's base path when none is set.
 */
package com.intellij.python.pro.fastapi

import com.intellij.execution.configurations.GeneralCommandLine
import com.intellij.execution.configurations.ParametersList
import com.intellij.execution.runners.ExecutionEnvironment
import com.intellij.execution.target.TargetEnvironment
import com.intellij.execution.target.TargetEnvironmentRequest
import com.intellij.execution.target.value.targetPath
import com.jetbrains.python.run.PythonCommandLineState
import com.jetbrains.python.run.PythonExecution
import com.jetbrains.python.run.PythonModuleExecution
import com.jetbrains.python.run.PythonScriptCommandLineState
import com.jetbrains.python.run.target.HelpersAwareTargetEnvironmentRequest
import com.jetbrains.python.sdk.basePath
import java.nio.file.Path
import java.nio.file.Paths
import java.util.function.Function

class FastApiRunServerCommandLineState(
  private val configuration: FastApiRunConfiguration, environment: ExecutionEnvironment
) : PythonCommandLineState(configuration, environment) {
  /**
   * Recomputed on each read, so it reflects the configuration's state at the moment the command
   * line or execution is built.
   */
  private val appName get() = getAppName(configuration)

  override fun generateCommandLine(): GeneralCommandLine {
    return super.generateCommandLine().also {
      // The groups are taken from the command line the base class built; the non-null assertions
      // throw if a group is missing.
      val exeOptions = it.parametersList.getParamsGroup("Exe Options")!!
      exeOptions.addParametersString(configuration.interpreterOptions)

      val moduleGroup = it.parametersList.getParamsGroup("Module")!!
      moduleGroup.addParameter("-m")
      moduleGroup.addParameter(configuration.fastApiOptions.asgi.command)
      // addParametersString splits its input, so an app name containing spaces becomes several
      // arguments, whereas buildPythonExecution adds it as one parameter.
      moduleGroup.addParametersString(appName)
      // Null means no extra options; the string is split into separate arguments, not passed as a
      // single argument.
      configuration.fastApiOptions.additionalOptions?.let { add ->
        moduleGroup.addParametersString(add)
      }
      it.workDirectory = Paths.get(configuration.workingDirectorySafe).toFile()
    }
  }

  override fun buildPythonExecution(
    helpersAwareRequest: HelpersAwareTargetEnvironmentRequest
  ): PythonExecution = PythonModuleExecution().apply {
    moduleName = configuration.fastApiOptions.asgi.command
    addParameter(appName)
    configuration.fastApiOptions.additionalOptions?.let { add ->
      ParametersList.parse(add).forEach { add -> addParameter(add) }
    }
  }

  override fun getPythonExecutionWorkingDir(targetEnvironmentRequest: TargetEnvironmentRequest): Function<TargetEnvironment, String>? {
    // Without an explicit working directory, fall back to the module's base path
    val workingDir = if (configuration.workingDirectory.isNullOrBlank()) {
      // A configuration without a module yields null here, which makes the whole method return
      // null.
      configuration.module?.basePath
    }
    else {
      PythonScriptCommandLineState.getExpandedWorkingDir(configuration)
    } ?: return null

    // Turns the local path into a function that maps it onto the target environment once that
    // environment exists.
    return Path.of(workingDir).targetPath()
  }

}
