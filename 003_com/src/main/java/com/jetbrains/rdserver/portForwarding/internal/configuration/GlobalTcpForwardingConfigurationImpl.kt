package com.jetbrains.rdserver.portForwarding.internal.configuration

import com.jetbrains.rd.platform.codeWithMe.portForwarding.GlobalPortConfiguration
import com.jetbrains.rd.platform.codeWithMe.portForwarding.PortConfiguration
import com.jetbrains.rd.platform.codeWithMe.portForwarding.PortType

/** A TCP port of the host forwarded to every client. */
internal class GlobalTcpForwardingConfigurationImpl(override val type: PortType) : PortConfiguration.TcpForwarding, GlobalPortConfiguration
