// Stand-in for the host platform: pairs each value of a flow with the next.
package com.intellij.platform.util.coroutines.flow

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

fun <T, R> Flow<T>.zipWithNext(transform: suspend (T, T) -> R): Flow<R> = flow {
  var previous: Any? = NONE
  collect { value ->
    @Suppress("UNCHECKED_CAST")
    if (previous !== NONE) emit(transform(previous as T, value))
    previous = value
  }
}

private val NONE = Any()
