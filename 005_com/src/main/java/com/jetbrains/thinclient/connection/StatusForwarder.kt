package com.jetbrains.thinclient.connection

internal class StatusForwarder(private val holder: ClientConfig, private val session: ClientConnectionManager) {
  suspend fun run() {
    holder.settings.values
      .asFlow()
      .collect(ConnectionStateCollector(session))
  }
}
