/*
 * Lets the UI DSL bind a combo box to the state's provideAccessType through a mutable property
 * reference.
 */
package com.jetbrains.thinclient.sshAgentProxy.ui

import com.jetbrains.thinclient.sshAgentProxy.ProvideAccessType
import com.jetbrains.thinclient.sshAgentProxy.state.AuthDialogState
import kotlin.jvm.internal.MutablePropertyReference0

// How long access is given, as the combo box reads and writes it
internal class SshAuthRequestDialogCreateAuthRequestPanelPanelClosure1x5x1(private val state: AuthDialogState) :
  MutablePropertyReference0(state, AuthDialogState::class.java, "provideAccessType",
                            "getProvideAccessType()Lcom/jetbrains/thinclient/sshAgentProxy/ProvideAccessType;", 0) {
  override fun get(): Any = state.provideAccessType

  override fun set(value: Any?) {
    // The cast throws ClassCastException for anything but a ProvideAccessType, null included.
    state.provideAccessType = value as ProvideAccessType
  }
}
