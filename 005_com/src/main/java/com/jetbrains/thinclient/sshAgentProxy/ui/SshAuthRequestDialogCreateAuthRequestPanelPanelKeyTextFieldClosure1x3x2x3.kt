package com.jetbrains.thinclient.sshAgentProxy.ui

import com.jetbrains.thinclient.sshAgentProxy.state.AuthDialogState
import kotlin.jvm.internal.MutablePropertyReference0

// The key path of the connection parameters, as the text field reads and writes it
internal class SshAuthRequestDialogCreateAuthRequestPanelPanelKeyTextFieldClosure1x3x2x3(private val params: AuthDialogState.ConnectionParams) :
  MutablePropertyReference0(params, AuthDialogState.ConnectionParams::class.java, "keyPath", "getKeyPath()Ljava/lang/String;", 0) {
  override fun get(): Any = params.keyPath

  override fun set(value: Any?) {
    // A null value throws ClassCastException; an empty string is stored as it is.
    params.keyPath = value as String
  }
}
