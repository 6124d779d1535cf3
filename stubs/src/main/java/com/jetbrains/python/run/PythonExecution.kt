// Stand-in for the host platform: a Python run on a target: parameters, environment and working folder as target values.
package com.jetbrains.python.run

import com.intellij.execution.target.TargetEnvironment
import com.intellij.execution.target.value.constant
import java.util.function.Function

abstract class PythonExecution {
  val parameters: MutableList<Function<TargetEnvironment, String>> = ArrayList()
  val environmentVariables: MutableMap<String, Function<TargetEnvironment, String>> = LinkedHashMap()
  var workingDir: Function<TargetEnvironment, String>? = null

  fun addParameter(value: String) {
    parameters.add(constant(value))
  }

  fun addParameter(value: Function<TargetEnvironment, String>) {
    parameters.add(value)
  }

  fun addEnvironmentVariable(key: String, value: String) {
    environmentVariables[key] = constant(value)
  }
}
