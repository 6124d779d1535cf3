// Stand-in for the rd protocol library: a source's values as a flow, advised while the flow is collected.
package com.jetbrains.rd.util.reactive

import com.jetbrains.rd.util.lifetime.LifetimeDefinition
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow

fun <T> ISource<T>.asFlow(): Flow<T> = callbackFlow {
  val lifetime = LifetimeDefinition()
  advise(lifetime) { trySend(it) }
  awaitClose { lifetime.terminate() }
}
