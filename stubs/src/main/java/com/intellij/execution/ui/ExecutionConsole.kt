// Stand-in for the host platform: the console of a run or build.
package com.intellij.execution.ui

interface ExecutionConsole
