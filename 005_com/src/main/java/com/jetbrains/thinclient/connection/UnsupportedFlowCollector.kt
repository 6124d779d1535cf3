/*
 * Provides a Boolean flow collector that ends any collection on its first value by throwing
 * FlowAbortedException.
 */
package com.jetbrains.thinclient.connection

import com.jetbrains.thinclient.connection.errors.FlowAbortedException
import kotlinx.coroutines.flow.FlowCollector

internal object UnsupportedFlowCollector: FlowCollector<Boolean> {
    // Any emitted value aborts the collection.
    override suspend fun emit(value: Boolean) {
        // The exception propagates out of the upstream emit call, so collect fails instead of
        // returning normally.
        throw FlowAbortedException()
    }
}
