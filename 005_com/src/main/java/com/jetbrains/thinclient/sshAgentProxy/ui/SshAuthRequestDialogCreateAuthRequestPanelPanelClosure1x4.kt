package com.jetbrains.thinclient.sshAgentProxy.ui

import com.jetbrains.thinclient.sshAgentProxy.ForwardingType
import com.jetbrains.thinclient.sshAgentProxy.state.AuthDialogState
import kotlin.jvm.internal.MutablePropertyReference0

// The forwarding type of the connection parameters, as the radio buttons read and write it
internal class SshAuthRequestDialogCreateAuthRequestPanelPanelClosure1x4(private val params: AuthDialogState.ConnectionParams) :
  MutablePropertyReference0(params, AuthDialogState.ConnectionParams::class.java, "forwardingType",
                            "getForwardingType()Lcom/jetbrains/thinclient/sshAgentProxy/ForwardingType;", 0) {
  override fun get(): Any = params.forwardingType

  override fun set(value: Any?) {
    // A value that is not a ForwardingType, null included, throws ClassCastException.
    params.forwardingType = value as ForwardingType
  }
}
