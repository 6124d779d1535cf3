package com.jetbrains.rdserver.lux.adapter

import java.awt.Component
import java.awt.KeyboardFocusManager
import java.awt.Window
import java.beans.PropertyChangeEvent
import java.beans.PropertyChangeListener
import java.util.function.Consumer
import javax.swing.SwingUtilities

/** Hands the focus owner to [listener] while it lies in [window], null once the focus leaves it. */
internal class LuxComponentAdapterTrackFocusedComponentInWindowKfmListenerClosure(
  private val focusSupport: KeyboardFocusManager,
  private val window: Window,
  private val listener: Consumer<Component?>
) : PropertyChangeListener {
  override fun propertyChange(event: PropertyChangeEvent) {
    // Other focus-manager properties also reach this listener; only focus-owner changes matter.
    if (event.propertyName != "focusOwner") return
    val owner = focusSupport.focusOwner
    // No focus owner, or one outside the window, is passed on as null.
    listener.accept(owner?.takeIf { it === window || SwingUtilities.isDescendingFrom(it, window) })
  }
}
