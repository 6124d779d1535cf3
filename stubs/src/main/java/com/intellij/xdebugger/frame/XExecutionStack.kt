// Stand-in for the host platform: a thread's stack the debugger shows.
package com.intellij.xdebugger.frame

abstract class XExecutionStack(val displayName: String)
