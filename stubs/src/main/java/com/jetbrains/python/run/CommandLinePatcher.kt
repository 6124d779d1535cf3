// Stand-in for the host platform: changes a command line before it starts.
package com.jetbrains.python.run

import com.intellij.execution.configurations.GeneralCommandLine

fun interface CommandLinePatcher {
  fun patchCommandLine(commandLine: GeneralCommandLine)
}
