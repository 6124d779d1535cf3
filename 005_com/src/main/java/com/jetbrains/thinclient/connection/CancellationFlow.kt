package com.jetbrains.thinclient.connection

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/** The cancellations of a progress window: the true values of its cancelled flag. */
internal class CancellationFlow(private val isCancelled: Flow<Boolean>) : Flow<Boolean> {
  override suspend fun collect(collector: FlowCollector<Boolean>) {
    // False values are dropped; a true value emitted twice reaches the collector twice.
    isCancelled.collect { if (it) collector.emit(true) }
  }
}
