package com.jetbrains.rdserver.unattendedHost.logs

import com.jetbrains.ide.model.loggers.LoggerModel
import kotlinx.coroutines.flow.FlowCollector

// Sends each pooled backend message to the client's logger model.
internal class BackendMessagePoolExporterMyLoggerExtListenerExtensionCreatedClosure1x1(
  private val model: LoggerModel
) : FlowCollector<String> {
  override suspend fun emit(value: String) {
    // Each pooled message is fired once, in flow order.
    model.message.fire(value)
  }
}
