// Stand-in for the rd platform: the protocol of a forwarded port.
package com.jetbrains.rd.platform.codeWithMe.portForwarding

enum class PortType { TCP }
