package com.jetbrains.rdserver.portForwarding.internal.configuration

import com.jetbrains.rd.platform.codeWithMe.portForwarding.PerClientReversedPortConfiguration
import com.jetbrains.rd.platform.codeWithMe.portForwarding.PortConfiguration
import com.jetbrains.rd.platform.codeWithMe.portForwarding.PortType
import com.jetbrains.rd.platform.codeWithMe.portForwarding.socket.ServerSocketPortAttributes
import com.jetbrains.rdserver.portForwarding.internal.PerClientConfiguration

/** A TCP port of one client forwarded to the host. */
internal class PerClientTcpReversedForwardingConfigurationImpl(override val type: PortType, override val attributes: ServerSocketPortAttributes) :
  PortConfiguration.TcpForwarding, PerClientReversedPortConfiguration, PerClientConfiguration
