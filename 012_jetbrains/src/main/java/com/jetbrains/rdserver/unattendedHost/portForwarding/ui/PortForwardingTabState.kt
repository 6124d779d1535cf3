/*
 * Sorts port rows into three viewable lists (per-client reversed, exposed and direct) that the tab
 * shows, and keeps them current through an updater subscribed to the per-client port topic while
 * the lifetime lives. Adding and removing use the same classification, so a row must carry the
 * same configuration when removed as when added, or it is looked for in another list.
 */
package com.jetbrains.rdserver.unattendedHost.portForwarding.ui

import com.intellij.openapi.application.ApplicationManager
import com.jetbrains.rd.platform.codeWithMe.portForwarding.PerClientPortListener
import com.jetbrains.rd.platform.codeWithMe.portForwarding.isExposedPort
import com.jetbrains.rd.platform.codeWithMe.portForwarding.isPerClientReversedForwardedPort
import com.jetbrains.rd.util.lifetime.Lifetime
import com.jetbrains.rd.util.reactive.ViewableList
import com.jetbrains.rdserver.unattendedHost.portForwarding.ui.data.ForwardedPortUiData

// The rows of the port-forwarding tab, kept in step with the ports while [lifetime] lives.
class PortForwardingTabState(lifetime: Lifetime) {
  // Set by the tab while it saves its rows.
  var isSaving: Boolean = false

  /**
   * Each getter hands out the list itself, so whoever observes it sees every add and remove.
   */
  private val reverseForwardPorts = ViewableList<ForwardedPortUiData>()
  private val exposedPorts = ViewableList<ForwardedPortUiData>()
  private val directForwardPorts = ViewableList<ForwardedPortUiData>()

  init {
    val connection = ApplicationManager.getApplication().messageBus.connect()
    connection.subscribe(PerClientPortListener.TOPIC, PortForwardingTabStateUpdater(lifetime, this))
    // Disposing the connection with the lifetime stops the updater from receiving port events
    // after the tab is gone.
    lifetime.onTermination { connection.dispose() }
  }

  fun getReverseForwardPorts(): ViewableList<ForwardedPortUiData> = reverseForwardPorts

  fun getExposedPorts(): ViewableList<ForwardedPortUiData> = exposedPorts

  fun getDirectForwardPorts(): ViewableList<ForwardedPortUiData> = directForwardPorts

  fun addForwardedPort(uiData: ForwardedPortUiData) {
    portsOf(uiData).add(uiData)
  }

  fun removeForwardedPort(uiData: ForwardedPortUiData) {
    portsOf(uiData).remove(uiData)
  }

  private fun portsOf(uiData: ForwardedPortUiData): ViewableList<ForwardedPortUiData> {
    // A row with no port, or whose port has no configuration, counts as direct.
    val configuration = uiData.forwardedPortProperty.value?.configuration ?: return directForwardPorts
    return when {
      // The reversed check comes first, so a configuration that matches both checks goes to
      // reverseForwardPorts.
      isPerClientReversedForwardedPort(configuration) -> reverseForwardPorts
      isExposedPort(configuration) -> exposedPorts
      else -> directForwardPorts
    }
  }
}
