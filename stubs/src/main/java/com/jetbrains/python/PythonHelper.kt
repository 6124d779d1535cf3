// Stand-in for the host platform: the helper scripts that ship with the Python plug-in (under `python.helpers.path`).
package com.jetbrains.python

import com.intellij.execution.configurations.GeneralCommandLine
import com.intellij.execution.configurations.ParamsGroup
import java.nio.file.Path

enum class PythonHelper(private val relativePath: String) {
  LOAD_ENTRY_POINT("pycharm/pycharm_load_entry_point.py"),
  BEHAVE("pycharm/behave_runner.py");

  fun asParamString(): String = Path.of(System.getProperty("python.helpers.path", "helpers"), relativePath).toString()

  fun addToGroup(group: ParamsGroup, commandLine: GeneralCommandLine) {
    group.addParameter(asParamString())
  }
}
