package com.jetbrains.thinclient.lux

import com.jetbrains.rd.ide.model.LxEvent
import com.jetbrains.rd.ide.model.LxPanel
import com.jetbrains.rd.util.addUnique
import com.jetbrains.rd.util.lifetime.Lifetime
import java.util.concurrent.CopyOnWriteArrayList

/** Sends the client's input events of a panel to the host, telling its listeners of each. */
class LuxEventSynchronizer(private val model: LxPanel) {
  /**
   * Copy-on-write, so listeners can be added or removed while an event is being delivered.
   */
  private val listeners = CopyOnWriteArrayList<LuxEventListener>()

  fun addListener(lifetime: Lifetime, listener: LuxEventListener) {
    listeners.addUnique(lifetime, listener)
  }

  fun send(event: LxEvent) {
    // The event goes to the host first; only then are the listeners told.
    model.events.fire(event)
    listeners.forEach { it.eventSent(event) }
  }

  interface LuxEventListener {
    fun eventSent(event: LxEvent)
  }
}
