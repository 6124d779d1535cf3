package com.jetbrains.rdserver.unattendedHost.logs

import com.jetbrains.ide.model.loggers.LoggerModel
import kotlinx.coroutines.CoroutineScope

internal class BackendMessagePoolExporterMyLoggerExtListenerExtensionCreatedClosure(
  private val model: LoggerModel
) : suspend (CoroutineScope) -> Unit {
  // Forwards pooled backend messages to the logger model; collecting a shared flow never returns.
  override suspend fun invoke(scope: CoroutineScope) {
    BackendMessagePoolExporter.getInstance().messageFlow.collect(BackendMessagePoolExporterMyLoggerExtListenerExtensionCreatedClosure1x1(model))
  }
}
