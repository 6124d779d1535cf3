// Stand-in for the host platform: Python runs of the helper scripts.
@file:JvmName("PythonScripts")
package com.jetbrains.python.run

import com.intellij.execution.target.value.targetPath
import com.jetbrains.python.PythonHelper
import com.jetbrains.python.run.target.HelpersAwareTargetEnvironmentRequest
import java.nio.file.Path

fun prepareHelperScriptExecution(helper: PythonHelper, request: HelpersAwareTargetEnvironmentRequest): PythonScriptExecution =
  PythonScriptExecution().apply { pythonScriptPath = Path.of(helper.asParamString()).targetPath() }
