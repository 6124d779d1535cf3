package com.jetbrains.rdserver.internal

import com.intellij.openapi.application.ApplicationListener
import com.intellij.openapi.application.ApplicationManager

/** Records who takes the write lock, and has the record sent to the client on the UI thread, once for the write actions before it is sent. */
class BackendWriteLocksMonitorClosure1x1 internal constructor(private val monitor: BackendWriteLocksMonitor) : ApplicationListener {
  val uniqueHoldersMap: MutableMap<String, String> = LinkedHashMap()
  val holdersSequence: MutableList<String> = ArrayList()

  override fun writeActionStarted(action: Any) {
    val holder = action.javaClass.name
    // Read before adding, so only the first write action since the sequence was last emptied
    // schedules a send. Later ones join the pending record.
    val pending = holdersSequence.isNotEmpty()
    // Insertion order keeps each holder at its first position.
    uniqueHoldersMap[holder] = holder
    holdersSequence.add(holder)
    if (!pending) ApplicationManager.getApplication().invokeLater(BackendWriteLocksMonitorWriteActionStartedClosure1x1x1(monitor, this))
  }
}
