package com.jetbrains.rdserver.portForwarding.internal.configuration

import com.jetbrains.rd.platform.codeWithMe.portForwarding.PerClientPortConfiguration
import com.jetbrains.rd.platform.codeWithMe.portForwarding.PortConfiguration
import com.jetbrains.rd.platform.codeWithMe.portForwarding.PortType
import com.jetbrains.rd.platform.codeWithMe.portForwarding.socket.ServerSocketPortAttributes
import com.jetbrains.rdserver.portForwarding.internal.PerClientConfiguration

/** A TCP port of the host forwarded to one client. */
internal class PerClientTcpForwardingConfigurationImpl(override val type: PortType, override val attributes: ServerSocketPortAttributes) :
  PortConfiguration.TcpForwarding, PerClientPortConfiguration, PerClientConfiguration
