package com.jetbrains.thinclient.connection

import com.intellij.platform.split.connection.J.u
import kotlinx.coroutines.flow.FlowCollector

/**
 * Forwards every value to [collector] except those equal to [u.v].
 */
internal class FilteringFlowCollector<T>(private val collector: FlowCollector<T?>) : FlowCollector<T> {
	override suspend fun emit(value: T) {
		if (value != u.v) {
			collector.emit(value)
		}
	}
}
