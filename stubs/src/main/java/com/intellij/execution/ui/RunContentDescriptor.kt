// Stand-in for the host platform: a run shown in the Run tool window, with its process.
package com.intellij.execution.ui

import com.intellij.execution.process.ProcessHandler

class RunContentDescriptor(val processHandler: ProcessHandler?)
