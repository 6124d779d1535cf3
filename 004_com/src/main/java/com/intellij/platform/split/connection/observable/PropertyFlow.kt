package com.intellij.platform.split.connection.observable

import com.jetbrains.rd.util.lifetime.LifetimeDefinition
import com.jetbrains.rd.util.reactive.IPropertyView
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.callbackFlow

/** The values of a property as a flow: the current one, then every change. */
internal class PropertyFlow<T>(private val property: IPropertyView<T>) : Flow<T> {
  /**
   * Every collection makes its own subscription, which awaitClose ends when the collector finishes
   * or is cancelled.
   */
  override suspend fun collect(collector: FlowCollector<T>) = callbackFlow {
    val adviseLifetime = LifetimeDefinition()
    // trySend never suspends, so a value that does not fit the flow's buffer is dropped.
    property.advise(adviseLifetime) { trySend(it) }
    awaitClose { adviseLifetime.terminate() }
  }.collect(collector)
}
