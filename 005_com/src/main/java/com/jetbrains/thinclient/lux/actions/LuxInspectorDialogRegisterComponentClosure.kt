/*
 * Appends each event reported as sent to a Swing list model, so the list shows events in the order
 * they arrive.
 */
package com.jetbrains.thinclient.lux.actions

import com.jetbrains.rd.ide.model.LxEvent
import com.jetbrains.thinclient.lux.LuxEventSynchronizer.LuxEventListener
import javax.swing.DefaultListModel

class LuxInspectorDialogRegisterComponentClosure internal constructor(private val eventModel: DefaultListModel<LxEvent>) : LuxEventListener {
  override fun eventSent(event: LxEvent) {
    eventModel.addElement(event)
  }
}
