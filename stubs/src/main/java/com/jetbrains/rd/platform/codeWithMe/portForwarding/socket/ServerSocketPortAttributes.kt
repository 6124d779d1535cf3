// Stand-in for the rd platform: the wished-for local port of a forwarded port's server socket.
package com.jetbrains.rd.platform.codeWithMe.portForwarding.socket

class ServerSocketPortAttributes(val preferredPortNumber: Int)
