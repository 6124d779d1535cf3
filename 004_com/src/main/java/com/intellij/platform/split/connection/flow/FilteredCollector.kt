/*
 * Passes each value emitted into it to the action only when the predicate accepts it, and silently
 * drops the rest.
 */
package com.intellij.platform.split.connection.flow

import kotlinx.coroutines.flow.FlowCollector

internal class FilteredCollector<T>(
  private val predicate: (T) -> Boolean,
  private val action: (T) -> Unit,
) : FlowCollector<T> {
  override suspend fun emit(value: T) {
    if (predicate(value)) {
      // Runs inline within emit, so the upstream flow waits until the action returns.
      action(value)
    }
  }
}
