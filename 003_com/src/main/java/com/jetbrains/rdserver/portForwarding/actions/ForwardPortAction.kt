/*
 * Helpers over the global port-forwarding manager. One checks whether any forwarded port already
 * targets a host port. The other creates a direct TCP port for a suggestion with an empty
 * presentation, and any result other than Success gives null.
 */
package com.jetbrains.rdserver.portForwarding.actions

import com.intellij.openapi.project.Project
import com.jetbrains.rd.platform.codeWithMe.portForwarding.ForwardedPort
import com.jetbrains.rd.platform.codeWithMe.portForwarding.PortForwardingResult
import com.jetbrains.rd.platform.codeWithMe.portForwarding.PortType
import com.jetbrains.rd.platform.codeWithMe.portForwarding.Suggestion
import com.jetbrains.rdserver.portForwarding.internal.GlobalPortForwardingManagerImpl
import com.jetbrains.rdserver.portForwarding.internal.PortPresentationImpl
import com.jetbrains.rdserver.portForwarding.internal.configuration.GlobalTcpForwardingConfigurationImpl

/** Forwards a host port to every client. */
object ForwardPortAction {
  /**
   * Compares against each port's target (the host side), not its counterpart on the client.
   */
  fun isPortForwarded(hostPortNumber: Int): Boolean =
    GlobalPortForwardingManagerImpl.getInstance().getPorts().any { it.targetPortNumber == hostPortNumber }

  /** Forwards the suggested port (on the UI thread); null if it cannot be. */
  fun forwardPortForSuggestion(suggestion: Suggestion, project: Project): ForwardedPort? =
    (GlobalPortForwardingManagerImpl.getInstance()
      .createDirectPort(suggestion.suggestedHostPort, GlobalTcpForwardingConfigurationImpl(PortType.TCP), PortPresentationImpl()) as? PortForwardingResult.Success)?.port
}
