// Stand-in for the rd platform: the result of forwarding a port.
package com.jetbrains.rd.platform.codeWithMe.portForwarding

/**
 * Success holds the forwarded port; every Error subclass builds its message from the port number.
 */
sealed class PortForwardingResult {
  class Success(val port: ForwardedPort) : PortForwardingResult()

  open class Error(val message: String) : PortForwardingResult()

  class PortAlreadyForwarded(portNumber: Int) : Error("port $portNumber is already forwarded")

  class DeclinedByUsers(portNumber: Int) : Error("forwarding of port $portNumber was declined")

  class PortOutOfValidRange(portNumber: Int, validRange: IntRange) : Error("port $portNumber is out of $validRange")

  class CyclicForwardingError(portNumber: Int) : Error("forwarding port $portNumber would make a cycle")
}
