/*
 * Feeds the config's transport values, as a flow, into a ConnectionStateCollector bound to the
 * session.
 */
package com.jetbrains.thinclient.connection

internal class StatusForwarder(private val holder: ClientConfig, private val session: ClientConnectionManager) {
  suspend fun run() {
    holder.transport.values
      .asFlow()
      .collect(ConnectionStateCollector(session))
  }
}
