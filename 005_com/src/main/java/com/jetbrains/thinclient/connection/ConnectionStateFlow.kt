/*
 * Wraps an upstream ThinClientState flow, routing every collection through a CollectorWrapper
 * around the given collector.
 */
package com.jetbrains.thinclient.connection

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class ConnectionStateFlow(private val upstream: Flow<ThinClientState>) : Flow<ThinClientState> {
  override suspend fun collect(collector: FlowCollector<ThinClientState>) {
    upstream.collect(CollectorWrapper(collector))
  }
}
