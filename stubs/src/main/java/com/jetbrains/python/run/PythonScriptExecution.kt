// Stand-in for the host platform: a Python run of a script file.
package com.jetbrains.python.run

import com.intellij.execution.target.TargetEnvironment
import java.util.function.Function

class PythonScriptExecution : PythonExecution() {
  var pythonScriptPath: Function<TargetEnvironment, String>? = null
}
