package com.jetbrains.rdserver.debugger

import com.intellij.openapi.client.ClientAppSession
import com.intellij.openapi.client.ClientProjectSession
import com.intellij.xdebugger.XDebugProcess
import com.intellij.xdebugger.frame.XExecutionStack
import com.intellij.xdebugger.frame.XStackFrame
import com.jetbrains.codeWithMe.model.DebuggerSessionModel
import com.jetbrains.rd.util.lifetime.Lifetime
import kotlinx.coroutines.launch
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.atomic.AtomicReference

/** Mirrors the host's debugging sessions to a client: a session model, made on the first pause, and where it is paused. */
class BackendDebuggerHost(val session: ClientProjectSession, private val lifetime: Lifetime) {
  /**
   * An id is the map's size when its pair is first seen, so the first frames get 0, 1, 2. Nothing
   * here removes entries, so ids keep growing while this host lives.
   */
  private val frameIds = ConcurrentHashMap<Pair<XExecutionStack, XStackFrame>, Int>()
  val processes: MutableList<DebugProcessInfo> = CopyOnWriteArrayList()

  /** Call on each pause and resume of the process. */
  fun syncDebugProcessToProtocol(debugProcess: XDebugProcess): DebugProcessSync = DebugProcessSync(AtomicReference(), debugProcess)

  /**
   * The model reference starts empty and is shared by the pause and resume calls. Keep one
   * instance per process so a resume sees the model made on the first pause.
   */
  inner class DebugProcessSync(val sessionModel: AtomicReference<DebuggerSessionModel?>, private val debugProcess: XDebugProcess) {
    fun sessionPaused() {
      // Launched in the host's lifetime scope, so the call returns at once and nothing is sent
      // once that lifetime has ended.
      lifetime.coroutineScope.launch { BackendDebuggerHostSyncDebugProcessToProtocol0SessionPausedClosure3x1(sessionModel, this@BackendDebuggerHost, debugProcess)(this) }
    }

    fun sessionResumed() {
      lifetime.coroutineScope.launch { BackendDebuggerHostSyncDebugProcessToProtocol0SessionResumedClosure3x1(sessionModel)(this) }
    }
  }

  fun onSessionModelInitialized(model: DebuggerSessionModel, process: XDebugProcess) {
    // Each call adds an entry, so a process given a model twice is listed twice.
    processes.add(DebugProcessInfo(process, model))
  }

  /** The id under which the client knows a frame of a stack. */
  fun getOrCreateFrameId(stack: XExecutionStack, frame: XStackFrame): Int = frameIds.computeIfAbsent(stack to frame) { frameIds.size }

  companion object {
    /** A process being debugged, and its session model on the client. */
    class DebugProcessInfo(val process: XDebugProcess, val model: DebuggerSessionModel)

    /**
     * The session is ignored. A missing property reads as false, and only "true", in any case,
     * turns it on.
     */
    @JvmStatic fun useLuxDebugger(session: ClientAppSession): Boolean = System.getProperty("rdserver.lux.debugger").toBoolean()

    /** Whether value marking and inline data go to the client; they do. */
    @JvmStatic fun isGuardEnabled(): Boolean = true

    @JvmStatic fun isGuardDisabled(): Boolean = !isGuardEnabled()
  }
}
