/*
 * Runs one session tied to a fresh lifetime: it connects from the connection-state flow, passes
 * the endpoint's fingerprint to the connection, then runs the session within that endpoint; the
 * lifetime ends once this returns or fails.
 */
package com.jetbrains.thinclient.coroutines

import com.jetbrains.rd.util.lifetime.LifetimeDefinition
import com.jetbrains.thinclient.connection.ClientConnector
import com.jetbrains.thinclient.connection.ConnectionState
import com.jetbrains.thinclient.connection.SessionManager
import com.jetbrains.thinclient.connection.ThinClientBootstrap
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.StateFlow

internal class StateFlowLifetimeCollector(
  private val flow: StateFlow<ConnectionState?>,
  private val connection: ThinClientConnection
) {

  suspend fun collect() {
    val ld = LifetimeDefinition()

    try {
      val lifetime = ld.lifetime

      coroutineScope {
        val endpoint = ClientConnector.connect(lifetime, this, flow)
        connection.invokeWriteFingerprint(endpoint.connectionInfo().fingerprint())

        // Run the session within the endpoint's connection context
        ThinClientBootstrap.runWithConnection(endpoint) {
          SessionManager.runSession(endpoint)
        }
      }

    } finally {
      // Runs on success, exception or cancellation, and only after coroutineScope has waited for
      // every child coroutine.
      ld.terminate()
    }
  }
}
