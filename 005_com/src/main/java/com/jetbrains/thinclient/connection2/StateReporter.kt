package com.jetbrains.thinclient.connection2

import com.jetbrains.rd.platform.codeWithMe.comms.state.ConnectionStateKind
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

/** Holds the client's connection state as the connect and reconnect code reports it. */
class StateReporter {
  private val mutableState = MutableStateFlow<ConnectionStateKind>(ConnectionStateKind.NotConnected)

  val state: StateFlow<ConnectionStateKind> = mutableState.asStateFlow()

  fun report(kind: ConnectionStateKind) {
    // A StateFlow skips a value equal to the current one, so the same state reported twice
    // notifies collectors once.
    mutableState.value = kind
  }

  /** The client ends with the exit code [exitCode]. */
  fun reportState(exitCode: Int) {
    report(ConnectionStateKind.Terminated(exitCode, null))
  }

  companion object {
    /**
     * One reporter for the whole client; its state starts as NotConnected.
     */
    val instance: StateReporter = StateReporter()
  }
}
