package com.jetbrains.thinclient.ui

import com.jetbrains.thinclient.actions.connection.GuestDropConnectionInternalAction
import com.jetbrains.thinclient.connection.ClientIds
import com.jetbrains.thinclient.connection2.ConnectionStates

/** Ends the client's connection at once: its wire transport is terminated and the client ends as disconnected. */
object DisconnectHelper {
  fun forceDisconnect() {
    // The wire goes first, so the disconnected state is reported only once the transport is
    // already cut.
    GuestDropConnectionInternalAction.terminateWireTransport()
    ConnectionStates.reporter.reportState(ClientIds.CLIENT_DISCONNECTED.taskId)
  }
}
