/*
 * Lets registered extensions add the environment a BDD test run needs for a module. Locally they
 * add plain strings, and on a target they add functions that compute each value from the target
 * environment. The companion's two functions hand the same map to each registered extension in
 * turn. A later extension therefore sees earlier entries and can overwrite them.
 */
package com.intellij.python.gherkin.bddConfiguration

import com.intellij.execution.target.TargetEnvironment
import com.intellij.openapi.extensions.ExtensionPointName
import com.intellij.openapi.module.Module
import com.jetbrains.python.run.target.HelpersAwareTargetEnvironmentRequest
import java.util.function.Function

/** Adds the environment a BDD framework needs for a module's tests, locally or on a target (extension `Pythonid.bddEnvCustomization`). */
interface PyBDDTestCommandLineStateEnvCustomization {
  fun customizeEnvironmentVars(envs: MutableMap<String, String>, module: Module)

  /**
   * Values are functions of the TargetEnvironment, so each is computed from that environment
   * rather than fixed as a string here.
   */
  fun customizePythonExecutionEnvironmentVars(request: HelpersAwareTargetEnvironmentRequest,
                                              envs: MutableMap<String, Function<TargetEnvironment, String>>, module: Module)

  companion object {
    private val EP_NAME = ExtensionPointName<PyBDDTestCommandLineStateEnvCustomization>("Pythonid.bddEnvCustomization")

    // Each call reads the current extension list, so extensions loaded or unloaded since the last
    // run are taken into account.
    fun customizeEnvironmentVars(envs: MutableMap<String, String>, module: Module) =
      EP_NAME.extensionList.forEach { it.customizeEnvironmentVars(envs, module) }

    fun customizePythonExecutionEnvironmentVars(request: HelpersAwareTargetEnvironmentRequest,
                                                envs: MutableMap<String, Function<TargetEnvironment, String>>, module: Module) =
      EP_NAME.extensionList.forEach { it.customizePythonExecutionEnvironmentVars(request, envs, module) }
  }
}
