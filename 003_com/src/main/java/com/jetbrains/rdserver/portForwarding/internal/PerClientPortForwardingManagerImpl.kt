/*
 * Forwards ports for one client in either direction. definePerClientConfiguration turns a
 * direction and attributes into a configuration object. tryForwardPort runs the forwarding closure
 * on the UI dispatcher with the direction, type, attributes, labels and init callback.
 */
package com.jetbrains.rdserver.portForwarding.internal

import com.intellij.openapi.application.EDT
import com.jetbrains.rd.platform.codeWithMe.portForwarding.PortConfiguration
import com.jetbrains.rd.platform.codeWithMe.portForwarding.PortDirectionType
import com.jetbrains.rd.platform.codeWithMe.portForwarding.PortForwardingResult
import com.jetbrains.rd.platform.codeWithMe.portForwarding.PortPresentation
import com.jetbrains.rd.platform.codeWithMe.portForwarding.PortType
import com.jetbrains.rd.platform.codeWithMe.portForwarding.socket.ServerSocketPortAttributes
import com.jetbrains.rdserver.portForwarding.internal.configuration.PerClientTcpForwardingConfigurationImpl
import com.jetbrains.rdserver.portForwarding.internal.configuration.PerClientTcpReversedForwardingConfigurationImpl
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/** The ports forwarded between the host and one client, either way. */
internal class PerClientPortForwardingManagerImpl : PortForwardingManagerImpl() {
  /**
   * DIRECT gives a host port forwarded to the client, and REVERSED a client port forwarded to the
   * host. Both keep the attributes, whose preferred port number becomes a forwarded port's
   * counterpart when the port is created.
   */
  fun definePerClientConfiguration(directionType: PortDirectionType, portType: PortType, attributes: ServerSocketPortAttributes): PortConfiguration =
    when (directionType) {
      PortDirectionType.DIRECT -> PerClientTcpForwardingConfigurationImpl(portType, attributes)
      PortDirectionType.REVERSED -> PerClientTcpReversedForwardingConfigurationImpl(portType, attributes)
    }

  suspend fun tryForwardPort(portNumber: Int, directionType: PortDirectionType, portType: PortType, attributes: ServerSocketPortAttributes,
                             labels: Set<String>, init: (PortPresentation) -> Unit): PortForwardingResult =
    withContext(Dispatchers.EDT) {
      // The closure is given the manager itself and is invoked with the EDT scope; its result
      // becomes the caller's result.
      PerClientPortForwardingManagerImplTryForwardPortClosure2(this@PerClientPortForwardingManagerImpl, directionType, portType, attributes, init, portNumber, labels)(this)
    }
}
