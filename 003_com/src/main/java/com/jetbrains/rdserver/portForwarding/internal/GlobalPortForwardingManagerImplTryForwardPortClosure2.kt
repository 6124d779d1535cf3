/*
 * A suspendable function object that forwards one port globally. It builds a TCP forwarding
 * configuration for the port type and lets the caller's init callback fill a new presentation. It
 * then passes both, with the port number and labels, to the manager to create a direct port.
 */
package com.jetbrains.rdserver.portForwarding.internal

import com.jetbrains.rd.platform.codeWithMe.portForwarding.PortForwardingResult
import com.jetbrains.rd.platform.codeWithMe.portForwarding.PortPresentation
import com.jetbrains.rd.platform.codeWithMe.portForwarding.PortType
import com.jetbrains.rdserver.portForwarding.internal.configuration.GlobalTcpForwardingConfigurationImpl
import kotlinx.coroutines.CoroutineScope

internal class GlobalPortForwardingManagerImplTryForwardPortClosure2(
  private val portType: PortType,
  private val init: (PortPresentation) -> Unit,
  private val manager: GlobalPortForwardingManagerImpl,
  private val portNumber: Int,
  private val labels: Set<String>,
) : suspend (CoroutineScope) -> PortForwardingResult {
  override suspend fun invoke(scope: CoroutineScope): PortForwardingResult {
    val configuration = GlobalTcpForwardingConfigurationImpl(portType)
    val presentation = PortPresentationImpl()
    // The callback runs before createDirectPort, so the manager receives the presentation already
    // filled in.
    init(presentation)
    return manager.createDirectPort(portNumber, configuration, presentation, labels)
  }
}
