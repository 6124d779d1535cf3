// Stand-in for the rd protocol library: coroutines bound to a lifetime (cancelled when it ends).
package com.jetbrains.rd.util.threading.coroutines

import com.jetbrains.rd.util.lifetime.Lifetime
import com.jetbrains.rd.util.lifetime.LifetimeDefinition
import com.jetbrains.rd.util.reactive.ISource
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Job
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext
import kotlinx.coroutines.launch as coroutineLaunch

fun Lifetime.launch(
  context: CoroutineContext = EmptyCoroutineContext,
  start: CoroutineStart = CoroutineStart.DEFAULT,
  action: suspend CoroutineScope.() -> Unit,
): Job = coroutineScope.coroutineLaunch(context, start, action)

/** Suspends until the source reports true. */
suspend fun ISource<Boolean>.nextTrueValue(): Boolean = nextValue { it }

/** Suspends until the source reports a value that meets the condition, and gives it. */
suspend fun <T> ISource<T>.nextValue(condition: (T) -> Boolean): T {
  val def = LifetimeDefinition()
  try {
    return suspendCancellableCoroutine { cont ->
      advise(def) { if (condition(it) && cont.isActive) { def.terminate(); cont.resumeWith(Result.success(it)) } }
    }
  }
  finally {
    def.terminate()
  }
}
