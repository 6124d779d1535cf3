package com.jetbrains.thinclient.lux.actions

import com.intellij.openapi.observable.properties.AtomicProperty
import com.intellij.ui.layout.ComponentPredicate
import com.jetbrains.rd.ide.model.LxEvent
import com.jetbrains.rd.util.lifetime.Lifetime
import com.jetbrains.thinclient.lux.holders.LuxFrontendComponentHolder
import javax.swing.DefaultListModel
import javax.swing.ListModel

/** Inspects the client's Lux panels: the selected one's drawn texts and the input events sent for it. */
class LuxInspectorDialog {
  /**
   * Null while no panel is selected.
   */
  val selectedComponent: AtomicProperty<LuxFrontendComponentHolder?> = AtomicProperty(null)

  fun isComponentSelected(): ComponentPredicate = LuxInspectorDialogIsComponentSelectedClosure(this)

  /** The texts the host draws in [holder]'s panel from now on, starting with a full repaint. */
  fun createTextList(holder: LuxFrontendComponentHolder): ListModel<String> = LuxInspectorDialogCreateTextListClosure1x1x1x1(holder)

  /** The input events sent for [holder]'s panel while [lifetime] lasts. */
  fun registerComponent(lifetime: Lifetime, holder: LuxFrontendComponentHolder): ListModel<LxEvent> {
    // A new model for each registration.
    val eventModel = DefaultListModel<LxEvent>()
    // The list grows with each event sent for the panel while lifetime lasts.
    holder.eventSynchronizer.addListener(lifetime, LuxInspectorDialogRegisterComponentClosure(eventModel))
    return eventModel
  }
}
