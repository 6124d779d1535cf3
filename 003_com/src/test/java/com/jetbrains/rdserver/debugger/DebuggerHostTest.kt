/*
 * Drives BackendDebuggerHost through a paused and then resumed debug process, and reads what
 * reaches the protocol model. While paused, the model carries the session name and the active
 * stack's name. After the resume, its suspend context is null, and a second synced process gets
 * the next session id. The model is updated asynchronously, so each check polls with waitFor
 * instead of asserting at once.
 */
package com.jetbrains.rdserver.debugger

import com.intellij.codeWithMe.ClientId
import com.intellij.openapi.project.Project
import com.intellij.xdebugger.XDebugProcess
import com.intellij.xdebugger.XDebugSession
import com.intellij.xdebugger.frame.XExecutionStack
import com.intellij.xdebugger.frame.XStackFrame
import com.intellij.xdebugger.frame.XSuspendContext
import com.jetbrains.rd.framework.Protocol
import com.jetbrains.rd.util.lifetime.LifetimeDefinition
import com.jetbrains.rdserver.core.RemoteAppSessionImpl
import com.jetbrains.rdserver.core.RemoteProjectSessionImpl
import org.junit.jupiter.api.Assertions.assertEquals
import org.junit.jupiter.api.Test

class DebuggerHostTest {
  /**
   * Test session whose suspend context is read from the mutable context field on every access; it
   * never has a current stack frame.
   */
  private class Session(override val sessionName: String, var context: XSuspendContext?) : XDebugSession {
    override val suspendContext: XSuspendContext? get() = context
    override val currentStackFrame: XStackFrame? get() = null
  }

  /**
   * Polls the condition every 10 ms for at most 5 seconds, then asserts it once more, so a timeout
   * fails the test instead of passing unnoticed.
   */
  private fun waitFor(condition: () -> Boolean) {
    val end = System.currentTimeMillis() + 5000
    while (!condition() && System.currentTimeMillis() < end) Thread.sleep(10)
    assertEquals(true, condition())
  }

  @Test
  fun `a pause sends the session and where it stands, a resume clears it`() {
    val lifetime = LifetimeDefinition()
    val project = object : Project {}
    val host = BackendDebuggerHost(RemoteProjectSessionImpl(RemoteAppSessionImpl(ClientId("guest"), Protocol()), project), lifetime)
    val session = Session("Main", object : XSuspendContext() { override val activeExecutionStack = object : XExecutionStack("main thread") {} })
    val sync = host.syncDebugProcessToProtocol(object : XDebugProcess(session) {})
    sync.sessionPaused()
    waitFor { sync.sessionModel.get()?.suspendContext?.value?.activeStackName == "main thread" }
    assertEquals("Main", sync.sessionModel.get()!!.name)
    // Only one process has been synced so far, so the host holds exactly one.
    assertEquals(1, host.processes.size)
    sync.sessionResumed()
    waitFor { sync.sessionModel.get()!!.suspendContext.value == null }

    val other = host.syncDebugProcessToProtocol(object : XDebugProcess(Session("Other", object : XSuspendContext() {})) {})
    other.sessionPaused()
    waitFor { other.sessionModel.get() != null }
    // Ids are handed out in order: if the first session got n, the second must get n + 1.
    assertEquals(sync.sessionModel.get()!!.sessionId + 1, other.sessionModel.get()!!.sessionId)
    // Ends the lifetime that was handed to the host when it was built.
    lifetime.terminate()
  }
}
