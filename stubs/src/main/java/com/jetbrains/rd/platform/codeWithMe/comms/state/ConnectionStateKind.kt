// Stand-in for the host platform: the kinds of state of a client connection.
package com.jetbrains.rd.platform.codeWithMe.comms.state

sealed class ConnectionStateKind {
  object NotConnected : ConnectionStateKind()
  object Connecting : ConnectionStateKind()
  object Connected : ConnectionStateKind()
  data class Faulted(val reason: Throwable?) : ConnectionStateKind()
  object Closed : ConnectionStateKind()
  data class Declined(val reason: com.intellij.platform.split.connection.ConnectionDeclineReason) : ConnectionStateKind()
  data class Terminated(val exitCode: Int, val message: String?) : ConnectionStateKind()
}
