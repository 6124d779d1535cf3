// Stand-in for the host platform: the run state of a Python configuration: builds the local command line (groups "Exe Options",
// "Module", "Script") or the target execution.
package com.jetbrains.python.run

import com.intellij.execution.Executor
import com.intellij.execution.configurations.GeneralCommandLine
import com.intellij.execution.configurations.RunProfileState
import com.intellij.execution.process.ProcessHandler
import com.intellij.execution.runners.ExecutionEnvironment
import com.intellij.execution.target.TargetEnvironment
import com.intellij.execution.target.TargetEnvironmentRequest
import com.intellij.execution.target.value.targetPath
import com.intellij.execution.ui.ConsoleView
import com.intellij.openapi.project.Project
import com.jetbrains.python.run.target.HelpersAwareTargetEnvironmentRequest
import java.nio.file.Path
import java.util.function.Function

abstract class PythonCommandLineState(private val runConfiguration: AbstractPythonRunConfiguration<*>, environment: ExecutionEnvironment) :
  RunProfileState {

  fun interface PythonProcessStarter {
    fun start(commandLine: GeneralCommandLine): ProcessHandler
  }

  open fun generateCommandLine(): GeneralCommandLine {
    val commandLine = GeneralCommandLine()
    commandLine.setExePath(runConfiguration.interpreterPath)
    for (group in listOf("Exe Options", "Module", "Script", "Parameters")) commandLine.parametersList.addParamsGroup(group)
    // Unlike the platform, no PYTHONPATH or PYTHONUNBUFFERED is added; only the configuration's
    // envs and the subclass hook fill the environment.
    commandLine.environment.putAll(runConfiguration.envs)
    customizeEnvironmentVars(commandLine.environment, true)
    commandLine.setWorkDirectory(runConfiguration.workingDirectory)
    buildCommandLineParameters(commandLine)
    return commandLine
  }

  protected open fun buildCommandLineParameters(commandLine: GeneralCommandLine) {
  }

  open fun customizeEnvironmentVars(envs: MutableMap<String, String>, passParentEnvs: Boolean) {
  }

  protected open fun buildPythonExecution(helpersAwareRequest: HelpersAwareTargetEnvironmentRequest): PythonExecution = PythonScriptExecution()

  protected open fun getPythonExecutionWorkingDir(targetEnvironmentRequest: TargetEnvironmentRequest): Function<TargetEnvironment, String>? =
    runConfiguration.workingDirectory?.let { Path.of(it).targetPath() }

  protected open fun customizePythonExecutionEnvironmentVars(helpersAwareTargetRequest: HelpersAwareTargetEnvironmentRequest,
                                                             envs: MutableMap<String, Function<TargetEnvironment, String>>,
                                                             passParentEnvs: Boolean) {
  }

  /** The run on a target, as the host prepares it: the execution, its environment and working folder. */
  fun preparePythonExecution(request: HelpersAwareTargetEnvironmentRequest): PythonExecution {
    val execution = buildPythonExecution(request)
    customizePythonExecutionEnvironmentVars(request, execution.environmentVariables, true)
    execution.workingDir = getPythonExecutionWorkingDir(request.targetEnvironmentRequest)
    return execution
  }

  @Throws(com.intellij.execution.ExecutionException::class)
  protected open fun startProcess(processStarter: PythonProcessStarter, vararg patchers: CommandLinePatcher): ProcessHandler {
    val commandLine = generateCommandLine()
    patchers.forEach { it.patchCommandLine(commandLine) }
    return processStarter.start(commandLine)
  }

  open fun createAndAttachConsole(project: Project?, processHandler: ProcessHandler?, executor: Executor?): ConsoleView {
    val console = ConsoleView()
    processHandler?.addProcessListener(object : com.intellij.execution.process.ProcessListener {
      // Every output type, stderr included, prints as normal output, whereas the platform console
      // shows errors in their own colour.
      override fun onTextAvailable(event: com.intellij.execution.process.ProcessEvent, outputType: com.intellij.openapi.util.Key<*>) =
        console.print(event.text, com.intellij.execution.ui.ConsoleViewContentType.NORMAL_OUTPUT)
    })
    return console
  }
}
