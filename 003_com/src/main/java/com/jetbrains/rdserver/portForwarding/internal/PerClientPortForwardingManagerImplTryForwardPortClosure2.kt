/*
 * A suspendable function object that forwards one port for a single client. It asks the manager
 * for a per-client configuration built from the direction, port type and server socket attributes,
 * and lets the caller's init callback fill a new presentation. It then creates either a direct or
 * a reversed port, depending on the direction.
 */
package com.jetbrains.rdserver.portForwarding.internal

import com.jetbrains.rd.platform.codeWithMe.portForwarding.PortDirectionType
import com.jetbrains.rd.platform.codeWithMe.portForwarding.PortForwardingResult
import com.jetbrains.rd.platform.codeWithMe.portForwarding.PortPresentation
import com.jetbrains.rd.platform.codeWithMe.portForwarding.PortType
import com.jetbrains.rd.platform.codeWithMe.portForwarding.socket.ServerSocketPortAttributes
import kotlinx.coroutines.CoroutineScope

internal class PerClientPortForwardingManagerImplTryForwardPortClosure2(
  private val manager: PerClientPortForwardingManagerImpl,
  private val directionType: PortDirectionType,
  private val portType: PortType,
  private val serverSocketPortAttributes: ServerSocketPortAttributes,
  private val init: (PortPresentation) -> Unit,
  private val portNumber: Int,
  private val labels: Set<String>,
) : suspend (CoroutineScope) -> PortForwardingResult {
  override suspend fun invoke(scope: CoroutineScope): PortForwardingResult {
    val forwarding = manager.definePerClientConfiguration(directionType, portType, serverSocketPortAttributes)
    val presentation = PortPresentationImpl()
    init(presentation)
    // This when is used as an expression with no else branch, so DIRECT and REVERSED cover every
    // direction. Each direction maps to exactly one manager call, and its result is returned
    // unchanged.
    return when (directionType) {
      PortDirectionType.DIRECT -> manager.createDirectPort(portNumber, forwarding, presentation, labels)
      PortDirectionType.REVERSED -> manager.createReversePort(portNumber, forwarding, presentation, labels)
    }
  }
}
