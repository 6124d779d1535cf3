// Stand-in for the host platform: a debugging session.
package com.intellij.xdebugger

import com.intellij.xdebugger.frame.XStackFrame
import com.intellij.xdebugger.frame.XSuspendContext

interface XDebugSession {
  val suspendContext: XSuspendContext?
  val currentStackFrame: XStackFrame?
  val sessionName: String
}
