/*
 * Checks how a Behave run configuration becomes a process. The helper script gets the interpreter
 * command line followed by the extra arguments, while the features path and the scenario names
 * travel in environment variables. A target execution is then built with the temporary root
 * uploaded to a persistent remote folder, to check that the features path is rewritten for the
 * target.
 */
package com.intellij.python.gherkin

import com.intellij.execution.target.TargetEnvironment
import com.intellij.execution.target.TargetEnvironmentRequest
import com.intellij.openapi.project.Project
import com.intellij.python.gherkin.bddConfiguration.PyBehaveRunConfiguration
import com.intellij.python.gherkin.bddConfiguration.PyBehaveRunConfigurationType
import com.intellij.python.newConfiguration
import com.intellij.python.runState
import com.jetbrains.python.PythonHelper
import com.jetbrains.python.run.target.HelpersAwareTargetEnvironmentRequest
import org.junit.jupiter.api.Assertions.assertEquals
import org.junit.jupiter.api.Test
import org.junit.jupiter.api.io.TempDir
import java.nio.file.Path

class PyBDDTestCommandLineStateTest {
  @Test
  fun `features and scenarios go to the BDD runner in PY_STUFF_TO_RUN and SCENARIOS`(@TempDir root: Path) {
    val configuration = newConfiguration<PyBehaveRunConfiguration>(object : Project {}, PyBehaveRunConfigurationType::class.java)
    val features = root.resolve("features").toString()
    configuration.workingDirectory = root.toString()
    configuration.whatToRun = listOf(features)
    configuration.scenarios = listOf("Login", "Logout")
    configuration.additionalArguments = "--tags 'slow and web'"

    val commandLine = runState(configuration).generateCommandLine()
    // The quoted 'slow and web' stays one argument with its quotes removed, so the extra arguments
    // are split the way a shell would split them.
    assertEquals(listOf("python3", PythonHelper.BEHAVE.asParamString(), "--tags", "slow and web"), commandLine.commandLineList)
    assertEquals(features, commandLine.environment["PY_STUFF_TO_RUN"])
    // The two scenario names are joined with '|' into a single value.
    assertEquals("Login|Logout", commandLine.environment["SCENARIOS"])
    assertEquals(root.toFile(), commandLine.workDirectory)

    val request = object : TargetEnvironmentRequest {
      // The local root maps to the persistent /remote folder, and the features path is resolved
      // against this mapping below.
      override val uploadVolumes = mutableSetOf(TargetEnvironment.UploadRoot(root, TargetEnvironment.TargetPath.Persistent("/remote"), false))
    }
    val execution = runState(configuration).preparePythonExecution(object : HelpersAwareTargetEnvironmentRequest {
      override val targetEnvironmentRequest = request
    })
    // Here the variable is a function of the target environment: applied to it, root/features
    // becomes /remote/features.
    assertEquals("/remote/features", execution.environmentVariables["PY_STUFF_TO_RUN"]!!.apply(TargetEnvironment(request)))
  }
}
