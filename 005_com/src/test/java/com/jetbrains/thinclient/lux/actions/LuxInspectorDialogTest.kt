/*
 * Checks that a LuxInspectorDialogRegisterComponentClosure, added to a LuxEventSynchronizer for a
 * watching lifetime, copies sent events into a Swing list model only while that lifetime lasts.
 * Meanwhile the panel's events signal still carries every event on to the host.
 */
package com.jetbrains.thinclient.lux.actions

import com.jetbrains.rd.ide.model.LxEvent
import com.jetbrains.rd.ide.model.LxPanel
import com.jetbrains.rd.util.lifetime.LifetimeDefinition
import com.jetbrains.thinclient.lux.LuxEventSynchronizer
import org.junit.jupiter.api.Assertions.assertEquals
import org.junit.jupiter.api.Test
import javax.swing.DefaultListModel

class LuxInspectorDialogTest {
  @Test
  fun `the inspector lists the events sent for a panel while it watches`() {
    val model = LxPanel()
    val toHost = mutableListOf<LxEvent>()
    // Subscribes to the model's events to count what reaches the host; both sends must arrive
    // there, including the one made after watching ends.
    model.events.advise(LifetimeDefinition()) { toHost.add(it) }
    val synchronizer = LuxEventSynchronizer(model)
    val watching = LifetimeDefinition()
    val eventModel = DefaultListModel<LxEvent>()
    synchronizer.addListener(watching, LuxInspectorDialogRegisterComponentClosure(eventModel))

    val first = object : LxEvent(1, 10L, 0) {}
    synchronizer.send(first)
    watching.terminate()
    synchronizer.send(object : LxEvent(2, 20L, 0) {})

    assertEquals(listOf(first), eventModel.elements().toList())
    assertEquals(2, toHost.size)
  }
}
