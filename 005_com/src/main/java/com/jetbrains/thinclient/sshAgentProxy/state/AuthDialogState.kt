package com.jetbrains.thinclient.sshAgentProxy.state

import com.jetbrains.thinclient.sshAgentProxy.ForwardingType
import com.jetbrains.thinclient.sshAgentProxy.ProvideAccessType

/** What the user answers in the SSH authentication dialog. */
class AuthDialogState(val connectionParams: ConnectionParams, var provideAccessType: ProvideAccessType = ProvideAccessType.Once) {
  /** The key to use: the local agent's, or a key file (empty: the key file found on the machine, [autodetectedKeyPath]). */
  class ConnectionParams(
    var forwardingType: ForwardingType = ForwardingType.LocalAgent,
    var keyPath: String = "",
    val autodetectedKeyPath: String? = null,
  )
}
