/*
 * Wraps a Boolean flow so that every collection passes the upstream values through a
 * FilteringCollector.
 */
package com.intellij.platform.split.connection.flow

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class BooleanFlowAdapter(private val upstream: Flow<Boolean>) : Flow<Boolean> {
    override suspend fun collect(collector: FlowCollector<Boolean>) {
        upstream.collect(FilteringCollector<Boolean>(collector))
    }
}
