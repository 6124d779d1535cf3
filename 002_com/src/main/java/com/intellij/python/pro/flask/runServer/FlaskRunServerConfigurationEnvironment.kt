/*
 * Launches `flask run` for a Flask configuration, either as a local command line or as a
 * target-based module execution. Both forms add the extra options and the variables from getEnvs,
 * and both use the configuration's working directory. When the console is created, it prints each
 * variable's value, or that the variable is not set, followed by the working folder. The user sees
 * these effective settings before any server output.
 */
package com.intellij.python.pro.flask.runServer

import com.intellij.execution.Executor
import com.intellij.execution.configurations.GeneralCommandLine
import com.intellij.execution.configurations.ParametersList
import com.intellij.execution.process.ProcessHandler
import com.intellij.execution.runners.ExecutionEnvironment
import com.intellij.execution.target.TargetEnvironment
import com.intellij.execution.target.TargetEnvironmentRequest
import com.intellij.execution.target.value.targetPath
import com.intellij.execution.ui.ConsoleView
import com.intellij.execution.ui.ConsoleViewContentType
import com.intellij.openapi.project.Project
import com.jetbrains.python.run.PythonCommandLineState
import com.jetbrains.python.run.PythonExecution
import com.jetbrains.python.run.PythonModuleExecution
import com.jetbrains.python.run.target.HelpersAwareTargetEnvironmentRequest
import java.nio.file.Paths
import java.util.function.Function

class FlaskRunServerConfigurationEnvironment(
  private val configuration: FlaskRunServerConfiguration, environment: ExecutionEnvironment
) : PythonCommandLineState(configuration, environment) {

  /**
   * A getter, so each use calls getEnvs again and reads the configuration's current values.
   */
  private val envs get() = getEnvs(configuration)

  override fun generateCommandLine(): GeneralCommandLine {
    return super.generateCommandLine().also {
      val exeOptions = it.parametersList.getParamsGroup("Exe Options")!!
      exeOptions.addParametersString(configuration.interpreterOptions)

      // The non-null assertions throw if the base command line lacks these groups.
      val moduleGroup = it.parametersList.getParamsGroup("Module")!!
      moduleGroup.addParameter("-m")
      moduleGroup.addParameter("flask")
      val scriptGroup = it.parametersList.getParamsGroup("Script")!!
      // Extra options go into the same group as run and are added after it.
      scriptGroup.addParameter("run")
      configuration.flaskOptions.additionalOptions?.let { add ->
        scriptGroup.addParametersString(add)
      }

      it.withWorkingDirectory(Paths.get(configuration.workingDirectorySafe))
      // Null values are skipped, so any value the environment already holds for that key stays in
      // place.
      envs.forEach { (key, value) ->
        if (value != null) {
          it.environment[key] = value
        }
      }
    }
  }

  override fun buildPythonExecution(helpersAwareRequest: HelpersAwareTargetEnvironmentRequest): PythonExecution {
    return PythonModuleExecution().apply {
      moduleName = "flask"
      addParameter("run")
      // Unlike the local path, a null value is passed as an empty string instead of being left
      // out.
      envs.forEach { (key, value) ->
        addEnvironmentVariable(key, value ?: "")
      }
      configuration.flaskOptions.additionalOptions?.let { add ->
        ParametersList.parse(add).forEach { addParameter(it) }
      }
    }
  }

  override fun getPythonExecutionWorkingDir(targetEnvironmentRequest: TargetEnvironmentRequest): Function<TargetEnvironment, String> {
    // There is no fallback here, so this never returns null.
    return configuration.workingDirectorySafe.let { Paths.get(it) }.targetPath()
  }


  override fun createAndAttachConsole(project: Project?, processHandler: ProcessHandler?, executor: Executor?): ConsoleView {
    // Example: with FLASK_ENV null and FLASK_DEBUG "1", the console shows "FLASK_ENV not set" and
    // "FLASK_DEBUG = 1", then the "In folder" line, one per line and ending in a newline. A blank
    // value also counts as not set.
    return super.createAndAttachConsole(project, processHandler, executor).also { console ->
      console.print(
        envs.map { (key, value) -> key + if (value.isNullOrBlank()) " not set" else " = " + value }.let { messages ->
          mutableListOf<String>().run {
            addAll(messages)
            add("In folder ${configuration.workingDirectorySafe}")
            this
          }.joinToString("\n")
        } + "\n", ConsoleViewContentType.SYSTEM_OUTPUT
      )
    }
  }
}
