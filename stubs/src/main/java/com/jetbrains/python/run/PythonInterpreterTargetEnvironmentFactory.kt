// Stand-in for the Python plug-in: finds the interpreter of a target; the stand-in reaches no remote target and finds none.
package com.jetbrains.python.run

import com.intellij.openapi.project.Project
import com.jetbrains.python.target.PyTargetAwareAdditionalData

object PythonInterpreterTargetEnvironmentFactory {
  interface TargetInterpreter {
    fun preparePyCharmHelpers()
  }

  @JvmStatic
  fun findPythonTargetInterpreter(data: PyTargetAwareAdditionalData, project: Project?): TargetInterpreter? = null
}
