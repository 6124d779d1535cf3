/*
 * Collects a flow built from the registry's state flow into the shared consumer, suspending until
 * collection ends.
 */
package com.jetbrains.thinclient.connection

internal class ConnectionStateWatcher(
    private val connection: HandlerRegistry,
) {
    suspend fun watch() = ConnectionStateFlow(connection.stateFlow).collect(ConnectionStateConsumer)
}
