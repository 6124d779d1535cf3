// Stand-in for the host platform: puts values into the environment of a target run, paths mapped to the target.
package com.jetbrains.python.run

import com.intellij.execution.target.TargetEnvironment
import com.intellij.execution.target.value.constant
import com.jetbrains.python.run.target.HelpersAwareTargetEnvironmentRequest
import java.nio.file.Path
import java.util.function.Function

class TargetEnvironmentController(private val envs: MutableMap<String, Function<TargetEnvironment, String>>,
                                  private val request: HelpersAwareTargetEnvironmentRequest) : EnvironmentController {
  override fun putFixedValue(name: String, value: String) {
    envs[name] = constant(value)
  }

  override fun putTargetPathsValue(name: String, localPaths: Collection<String>) {
    // Always joins with ":" here; the platform uses the target's separator.
    envs[name] = Function { env -> localPaths.joinToString(":") { env.targetPathOf(Path.of(it)) } }
  }
}
