/*
 * Translates an observable ConnectionState into the ConnectionStateKind used by the comms state
 * layer. The when has no else branch, so the listed subtypes must cover every ConnectionState. A
 * new subtype that is not covered stops this from compiling until a branch is added for it.
 */
package com.intellij.platform.split.connection.state

import com.intellij.platform.split.connection.observable.Cancelled
import com.intellij.platform.split.connection.observable.ConnectingConnectionState
import com.intellij.platform.split.connection.observable.ConnectionState
import com.intellij.platform.split.connection.observable.DisconnectedConnectionState
import com.intellij.platform.split.connection.observable.Disposed
import com.intellij.platform.split.connection.observable.EstablishedConnectionState
import com.intellij.platform.split.connection.observable.FailedConnectionState
import com.jetbrains.rd.platform.codeWithMe.comms.state.ConnectionStateKind

import org.jetbrains.annotations.ApiStatus

/**
 * Cancelled and DisconnectedConnectionState both become Closed, so callers cannot tell them apart.
 * Only the Faulted and Declined results keep the source's reason; for example, a
 * FailedConnectionState passes its reason into Faulted.
 */
@ApiStatus.Internal
fun toConnectionState(wireState: ConnectionState): ConnectionStateKind = when (wireState) {
  is ConnectingConnectionState -> ConnectionStateKind.NotConnected
  is EstablishedConnectionState -> ConnectionStateKind.Connected
  is Cancelled -> ConnectionStateKind.Closed
  is FailedConnectionState -> ConnectionStateKind.Faulted(wireState.reason)
  is Disposed -> ConnectionStateKind.Declined(wireState.reason)
  is DisconnectedConnectionState -> ConnectionStateKind.Closed
}
