// Stand-in for the host platform: a thread's stack in a suspended debug process.
package com.intellij.xdebugger.frame

open class XExecutionStack(val displayName: String)
