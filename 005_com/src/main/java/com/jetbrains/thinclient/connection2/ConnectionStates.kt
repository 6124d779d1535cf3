package com.jetbrains.thinclient.connection2

import com.jetbrains.rd.platform.codeWithMe.comms.state.ConnectionStateKind
import com.jetbrains.thinclient.connection.ClientEndpoint
import com.jetbrains.thinclient.connection.ThinClientSession
import java.net.URI

/** The client's connection states: [reporter] is the one [StateReporter]. */
object ConnectionStates {
  val reporter: StateReporter get() = StateReporter.instance

  /** A connection to [uri] begins: it becomes the session's endpoint and the state is connecting. */
  fun begin(uri: URI) {
    // The endpoint is set before the state is reported, so anything reacting to Connecting already
    // sees the new endpoint, and no info yet.
    ThinClientSession.getInstance().begin(ClientEndpoint(uri))
    reporter.report(ConnectionStateKind.Connecting)
  }
}
