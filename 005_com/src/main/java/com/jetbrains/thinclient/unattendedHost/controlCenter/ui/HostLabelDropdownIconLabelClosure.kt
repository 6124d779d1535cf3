package com.jetbrains.thinclient.unattendedHost.controlCenter.ui

import java.awt.event.MouseEvent
import javax.swing.Icon
import javax.swing.JLabel

// The host label's icon; its mouse events hover the whole dropdown on the main toolbar
internal class HostLabelDropdownIconLabelClosure(private val dropdown: HostLabelDropdown, icon: Icon?) : JLabel(icon) {
  override fun processMouseEvent(e: MouseEvent) {
    // The label handles the event first, then the dropdown is told of it.
    super.processMouseEvent(e)
    dropdown.fixHoveringOnMainToolbar(e)
  }
}
