package com.jetbrains.thinclient.lux.adapter

import com.jetbrains.rd.util.lifetime.Lifetime
import com.jetbrains.thinclient.lux.swing.LuxFrontendPanel
import java.awt.event.HierarchyEvent
import java.awt.event.HierarchyListener

/** Reports the panel's place on screen to the host when the panel is shown or moved to another parent. */
internal class LuxPanelParentListener(private val lifetime: Lifetime, private val panel: LuxFrontendPanel) : HierarchyListener {
  override fun hierarchyChanged(e: HierarchyEvent) {
    val flags = HierarchyEvent.PARENT_CHANGED or HierarchyEvent.SHOWING_CHANGED
    // Reported only on parent or showing changes, and only while the panel is shown and the
    // lifetime lasts: a hidden panel has no place on screen.
    if (lifetime.isAlive && (e.changeFlags.toInt() and flags) != 0 && panel.isShowing) {
      panel.adapter?.updatePositionForModel()
    }
  }
}
