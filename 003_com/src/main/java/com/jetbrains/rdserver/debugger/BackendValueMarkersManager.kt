/*
 * Keeps one marker index for each pair of debug process and value in a concurrent map. Marking
 * again replaces an earlier index, and a lookup of an unmarked value returns null.
 */
package com.jetbrains.rdserver.debugger

import com.intellij.openapi.client.ClientProjectSession
import com.intellij.openapi.components.service
import com.intellij.xdebugger.XDebugProcess
import com.intellij.xdebugger.frame.XValue
import java.util.concurrent.ConcurrentHashMap

/** The values a client marked in the debugger, with the marker index it chose. */
class BackendValueMarkersManager(private val session: ClientProjectSession) {
  private val markers = ConcurrentHashMap<Pair<XDebugProcess, XValue>, Int>()

  fun markValue(process: XDebugProcess, value: XValue, index: Int) {
    markers[process to value] = index
  }

  fun unmarkValue(process: XDebugProcess, value: XValue, index: Int) {
    // The two-argument remove deletes the entry only if the stored index equals the given one. For
    // example, after marking with 2 and then 5, unmarking with 2 leaves 5 in place.
    markers.remove(process to value, index)
  }

  fun getMarker(process: XDebugProcess, value: XValue): Int? = markers[process to value]

  companion object {
    fun getInstance(session: ClientProjectSession): BackendValueMarkersManager = session.service()
  }
}
