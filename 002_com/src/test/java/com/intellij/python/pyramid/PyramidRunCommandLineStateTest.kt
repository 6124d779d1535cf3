/*
 * Checks that a Pyramid configuration runs pserve through the entry-point loading helper rather
 * than directly. The config file and extra options become the helper's arguments. The entry point
 * is named through PYCHARM_EP_NAME and PYCHARM_EP_DIST. The same shape is checked for the local
 * command line, the target execution and the debugpy launch.
 */
package com.intellij.python.pyramid

import com.intellij.execution.target.TargetEnvironment
import com.intellij.execution.target.TargetEnvironmentRequest
import com.intellij.openapi.project.Project
import com.intellij.python.dap.run.providers.TypedDebugpyConfigProvider
import com.intellij.python.newConfiguration
import com.intellij.python.pyramid.run.PyramidRunConfiguration
import com.intellij.python.pyramid.run.PyramidRunConfigurationType
import com.intellij.python.runState
import com.jetbrains.python.PythonHelper
import com.jetbrains.python.run.target.HelpersAwareTargetEnvironmentRequest
import org.junit.jupiter.api.Assertions.assertEquals
import org.junit.jupiter.api.Test

class PyramidRunCommandLineStateTest {
  @Test
  fun `a Pyramid configuration runs and debugs pserve through the entry point helper`() {
    val configuration = newConfiguration<PyramidRunConfiguration>(object : Project {}, PyramidRunConfigurationType::class.java)
    configuration.configFile = "development.ini"
    configuration.additionalOptions = "--reload"
    val helper = PythonHelper.LOAD_ENTRY_POINT.asParamString()

    val commandLine = runState(configuration).generateCommandLine()
    // The helper comes right after the interpreter, then the config file, then the extra options.
    assertEquals(listOf("python3", helper, "development.ini", "--reload"), commandLine.commandLineList)
    assertEquals("pserve", commandLine.environment["PYCHARM_EP_NAME"])

    val request = object : TargetEnvironmentRequest {
      // Nothing is uploaded; the values checked below are a relative file name, an option and
      // plain names, so they come out unchanged.
      override val uploadVolumes = mutableSetOf<TargetEnvironment.UploadRoot>()
    }
    val execution = runState(configuration).preparePythonExecution(object : HelpersAwareTargetEnvironmentRequest {
      override val targetEnvironmentRequest = request
    })
    val target = TargetEnvironment(request)
    // In the target form the helper is not among the parameters; only the arguments that follow it
    // are.
    assertEquals(listOf("development.ini", "--reload"), execution.parameters.map { it.apply(target) })
    // PYCHARM_EP_DIST names the pyramid distribution whose pserve entry point the helper loads.
    assertEquals("pyramid", execution.environmentVariables["PYCHARM_EP_DIST"]!!.apply(target))

    val launch = TypedDebugpyConfigProvider.launchOf(configuration)!!
    // The debug launch targets the helper script itself and passes pserve through the environment,
    // as the run does.
    assertEquals(helper, launch.target)
    assertEquals(listOf("development.ini", "--reload"), launch.args)
    assertEquals("pserve", launch.env["PYCHARM_EP_NAME"])
  }
}
