package com.intellij.cwm.plugin.ports

import com.jetbrains.rd.platform.codeWithMe.portForwarding.PortDirectionType

/** A row of the ports table: the port as typed, and which way it is forwarded. */
class UiForwardedPort(var port: String, var type: PortDirectionType)
