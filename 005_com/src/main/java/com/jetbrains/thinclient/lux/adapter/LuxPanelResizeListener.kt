/*
 * Passes a panel's Swing size and move events on to its adapter, when one is set.
 */
package com.jetbrains.thinclient.lux.adapter

import com.jetbrains.thinclient.lux.swing.LuxFrontendPanel
import java.awt.event.ComponentAdapter
import java.awt.event.ComponentEvent

/** Reports the panel's size and place to the host. */
internal class LuxPanelResizeListener(private val panel: LuxFrontendPanel) : ComponentAdapter() {
  override fun componentResized(e: ComponentEvent) {
    panel.adapter?.updateSizeForModel()
  }

  override fun componentMoved(e: ComponentEvent) {
    // Moves are passed on only while the panel is showing; resizes are always passed on.
    if (panel.isShowing) panel.adapter?.updatePositionForModel()
  }
}
