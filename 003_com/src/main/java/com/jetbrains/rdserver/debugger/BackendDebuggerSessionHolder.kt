/*
 * Project-level service that gives each debug session a numeric id, counting up from 0. Repeat
 * calls for the same session return its first id.
 */
package com.jetbrains.rdserver.debugger

import com.intellij.openapi.components.Service
import com.intellij.xdebugger.XDebugSession
import java.util.WeakHashMap

@Service(Service.Level.PROJECT)
internal class BackendDebuggerSessionHolder {
  /**
   * Weak keys drop a session's entry once it is collected, and its id is not reused.
   */
  private val sessionIdMap = WeakHashMap<XDebugSession, Long>()
  private var sessionIdCounter = 0L
  fun getOrCreateGlobalSessionId(session: XDebugSession): Long = sessionIdMap.getOrPut(session) { sessionIdCounter++ }
}
