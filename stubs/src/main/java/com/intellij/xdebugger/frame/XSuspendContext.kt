// Stand-in for the host platform: the state of a suspended debug process.
package com.intellij.xdebugger.frame

open class XSuspendContext(open val activeExecutionStack: XExecutionStack?)
