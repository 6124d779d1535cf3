// Stand-in for the host platform: the view of one build, with its console.
package com.intellij.build

import com.intellij.execution.ui.ExecutionConsole

open class BuildView(val consoleView: ExecutionConsole?)
