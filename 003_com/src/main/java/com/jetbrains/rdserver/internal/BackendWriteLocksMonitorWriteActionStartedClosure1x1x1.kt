/*
 * A queued update that sends the write-lock holders collected by the listener to the session's
 * protocol model, using state the listener shares with it.
 */
package com.jetbrains.rdserver.internal

import com.intellij.util.ui.update.Update
import com.jetbrains.rd.ide.model.WriteLockInfo
import com.jetbrains.rd.util.lifetime.isNotAlive
import com.jetbrains.rdserver.core.getProtocolModel

class BackendWriteLocksMonitorWriteActionStartedClosure1x1x1 internal constructor(
  private val monitor: BackendWriteLocksMonitor,
  private val listener: BackendWriteLocksMonitorClosure1x1,
) : Update("") {

  override fun run() {
    if (monitor.serviceLifetime.isNotAlive) return
    val protocol = monitor.session.getProtocolModel()
    protocol.writeLockAcquired.fire(WriteLockInfo(listener.uniqueHoldersMap.values.toList(), listener.holdersSequence))
    // Both collections are emptied after firing, so the next report covers only the holders
    // gathered since this one.
    listener.uniqueHoldersMap.clear()
    listener.holdersSequence.clear()
  }
}
