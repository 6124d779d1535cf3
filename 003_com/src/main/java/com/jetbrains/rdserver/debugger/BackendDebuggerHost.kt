package com.jetbrains.rdserver.debugger

import com.intellij.openapi.client.ClientAppSession
import com.intellij.xdebugger.XDebugProcess
import com.intellij.xdebugger.frame.XExecutionStack
import com.intellij.xdebugger.frame.XStackFrame
import com.jetbrains.codeWithMe.model.DebuggerSessionModel
import com.jetbrains.rdserver.debugger.BackendDebuggerHost.Companion.DebugProcessInfo

class BackendDebuggerHost {
  private val frameIds = HashMap<Pair<XExecutionStack, XStackFrame>, Int>()
  private val processInfos = java.util.concurrent.ConcurrentHashMap<XDebugProcess, DebugProcessInfo>()

  /** The client's view of [process]. */
  fun getProcessInfo(process: XDebugProcess): DebugProcessInfo = processInfos.getOrPut(process) { DebugProcessInfo(DebuggerSessionModel()) }

  /** The id under which the client knows [frame] of [stack]; a new one for a pair not seen before. */
  fun getOrCreateFrameId(stack: XExecutionStack, frame: XStackFrame): Int = synchronized(frameIds) {
    frameIds.getOrPut(stack to frame) { frameIds.size + 1 }
  }

  companion object {
    /** Whether the debugger reaches the client's screen through Lux (the host's windows) rather than its own models. */
    @JvmStatic fun useLuxDebugger(session: ClientAppSession): Boolean = System.getProperty("rdserver.lux.debugger").toBoolean()

    /** A debug process as a client sees it: its session model. */
    class DebugProcessInfo(val model: DebuggerSessionModel)
  }
}
