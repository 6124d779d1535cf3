/*
 * The application-wide port-forwarding manager, reached as a service. tryForwardPort switches to
 * the UI dispatcher and runs the forwarding closure there, passing it the port, the type, the
 * labels and the init callback for the port's presentation.
 */
package com.jetbrains.rdserver.portForwarding.internal

import com.intellij.openapi.application.EDT
import com.intellij.openapi.components.service
import com.jetbrains.rd.platform.codeWithMe.portForwarding.PortForwardingResult
import com.jetbrains.rd.platform.codeWithMe.portForwarding.PortPresentation
import com.jetbrains.rd.platform.codeWithMe.portForwarding.PortType
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/** The ports of the host forwarded to every client. */
internal class GlobalPortForwardingManagerImpl : PortForwardingManagerImpl() {
  /**
   * The caller suspends until the closure finishes on the EDT, and gets its result.
   */
  suspend fun tryForwardPort(portNumber: Int, portType: PortType, labels: Set<String>, init: (PortPresentation) -> Unit): PortForwardingResult =
    withContext(Dispatchers.EDT) { GlobalPortForwardingManagerImplTryForwardPortClosure2(portType, init, this@GlobalPortForwardingManagerImpl, portNumber, labels)(this) }

  companion object {
    fun getInstance(): GlobalPortForwardingManagerImpl = service()
  }
}
