package com.jetbrains.thinclient.unattendedHost.controlCenter

import com.intellij.openapi.actionSystem.Presentation
import com.intellij.openapi.project.DumbAwareAction
import com.intellij.openapi.util.Key
import com.jetbrains.thinclient.unattendedHost.controlCenter.ui.HostLabelDropdown
import javax.swing.JComponent

/** The main-toolbar action naming the unattended host; it shows as a [HostLabelDropdown], with the status put under [STATUS_KEY]. */
abstract class UnattendedHostMenuLabelAction : DumbAwareAction() {
  /**
   * Each call makes a new dropdown for that place and presentation.
   */
  fun createCustomComponent(presentation: Presentation, place: String): JComponent = HostLabelDropdown(this, place, presentation)

  companion object {
    // The status travels on the action's presentation under this key, as a StatusLabelUpdate.
    val STATUS_KEY: Key<StatusLabelUpdate> = Key.create("UnattendedHostMenuLabelAction.status")
  }
}
