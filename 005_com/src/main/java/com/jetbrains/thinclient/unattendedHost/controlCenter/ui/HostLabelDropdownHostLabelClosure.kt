package com.jetbrains.thinclient.unattendedHost.controlCenter.ui

import java.awt.event.MouseEvent
import javax.swing.JLabel

// The host's name; its mouse events hover the whole dropdown on the main toolbar
internal class HostLabelDropdownHostLabelClosure(private val dropdown: HostLabelDropdown) : JLabel() {
  override fun processMouseEvent(e: MouseEvent) {
    // The label handles the event first, then the dropdown is told of it.
    super.processMouseEvent(e)
    dropdown.fixHoveringOnMainToolbar(e)
  }
}
