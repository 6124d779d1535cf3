// Stand-in for the rd platform: the direction of a forwarded port.
package com.jetbrains.rd.platform.codeWithMe.portForwarding

enum class PortDirectionType { DIRECT, REVERSED }
