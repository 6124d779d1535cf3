package com.jetbrains.rdserver.portForwarding.utils

import com.jetbrains.rd.platform.codeWithMe.portForwarding.ForwardedPort

object ForwardedPortUtil {
  // A port the IDE forwards for its own use carries labels; the ports the user adds carry none.
  fun isNonUserTcpPort(port: ForwardedPort): Boolean = port.labels.isNotEmpty()
}
