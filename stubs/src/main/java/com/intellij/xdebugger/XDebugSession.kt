// Stand-in for the host platform: a debug session: its suspend context, the current frame, and listeners told when the frame changes.
package com.intellij.xdebugger

import com.intellij.xdebugger.frame.XExecutionStack
import com.intellij.xdebugger.frame.XStackFrame
import com.intellij.xdebugger.frame.XSuspendContext
import java.util.concurrent.CopyOnWriteArrayList

open class XDebugSession {
  private val listeners = CopyOnWriteArrayList<XDebugSessionListener>()
  var suspendContext: XSuspendContext? = null
  var currentStackFrame: XStackFrame? = null
    private set

  fun addSessionListener(listener: XDebugSessionListener) = listeners.add(listener)

  fun setCurrentStackFrame(executionStack: XExecutionStack, frame: XStackFrame) {
    currentStackFrame = frame
    listeners.forEach { it.stackFrameChanged() }
  }
}
