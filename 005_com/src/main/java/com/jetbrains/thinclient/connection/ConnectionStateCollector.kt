/*
 * Passes each collected value first to the shared connection-state reporter, wrapped by D.J, and
 * then to the client connection manager.
 */
package com.jetbrains.thinclient.connection

import com.intellij.platform.split.connection.J.Y
import com.intellij.platform.split.connection.k.p.D
import com.jetbrains.thinclient.connection2.ConnectionStates
import kotlinx.coroutines.flow.FlowCollector

internal class ConnectionStateCollector(
    private val app: ClientConnectionManager,
) : FlowCollector<Y> {
    override suspend fun emit(value: Y) {
        // The report is made before the manager hears of the change, so both see the same value in
        // this order.
        ConnectionStates.reporter.report(D.J(value))
        app.onWireStateChanged(value)
    }
}
