// Stand-in for the rd platform: a port is forwarded already.
package com.jetbrains.rd.platform.codeWithMe.portForwarding

class PortAlreadyForwardedException(message: String, val port: ForwardedPort) : Exception(message)
