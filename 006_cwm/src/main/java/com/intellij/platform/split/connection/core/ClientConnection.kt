package com.intellij.platform.split.connection.core

import com.intellij.platform.split.connection.core.session.info.ConnectionDescriptor
import kotlinx.coroutines.flow.MutableStateFlow

/** The state of a client's connection. */
interface ConnectionState

/**
 * Every new connection starts in this state.
 */
object ConnectedState : ConnectionState

/** A connection that ended. */
object DisconnectedState : ConnectionState

/** A client's connection to the host: how it was made, and its state. */
open class ClientConnection(val descriptor: ConnectionDescriptor?) {
  /**
   * Starts as ConnectedState; collectors see each later change, such as a move to
   * DisconnectedState.
   */
  val state: MutableStateFlow<ConnectionState> = MutableStateFlow(ConnectedState)
}
