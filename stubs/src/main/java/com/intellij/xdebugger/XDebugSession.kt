// Stand-in for the host platform: a debugging session.
package com.intellij.xdebugger

import com.intellij.xdebugger.frame.XStackFrame
import com.intellij.xdebugger.frame.XSuspendContext

interface XDebugSession {
  val suspendContext: XSuspendContext?
  val currentStackFrame: XStackFrame?
  val sessionName: String

  /** Tells [listener] of the session's changes (a session that changes nothing tells nothing). */
  fun addSessionListener(listener: XDebugSessionListener) {}
}
