package com.intellij.platform.split.connection.observable

import com.intellij.platform.split.connection.ConnectionDeclineReason

/** The state of a connection: connecting, connected, failed, closed or disconnected. */
sealed class ConnectionState {
  /**
   * Objects print by class name, e.g. Cancelled. Types holding a reason override this to include
   * it.
   */
  override fun toString(): String = javaClass.simpleName
}

object ConnectingConnectionState : ConnectionState()

sealed class ConnectedConnectionState : ConnectionState()

object EstablishedConnectionState : ConnectedConnectionState()

class FailedConnectionState(val reason: Throwable) : ConnectionState() {
  override fun toString(): String = "FailedConnectionState($reason)"
}

sealed class ClosedConnectionState : ConnectionState()

/** Closed by this side. */
object Cancelled : ClosedConnectionState()

/** Closed by the other side, which gave a reason. */
class Disposed(val reason: ConnectionDeclineReason) : ClosedConnectionState() {
  override fun toString(): String = "Disposed($reason)"
}

object DisconnectedConnectionState : ConnectionState()
