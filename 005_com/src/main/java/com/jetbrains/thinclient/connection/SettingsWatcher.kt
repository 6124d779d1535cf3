package com.jetbrains.thinclient.connection

import kotlinx.coroutines.flow.StateFlow

internal class SettingsWatcher(private val connection: ClientConnectionManager, private val flow: StateFlow<ClientEndpoint>) {
    suspend fun run() {
        // Does not return normally; runs until the coroutine is cancelled.
        connection.collectConnectionInfo(flow)
    }
}
