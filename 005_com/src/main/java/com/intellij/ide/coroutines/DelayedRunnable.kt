/*
 * Suspend block that runs a Runnable after waiting delayMillis, without blocking the thread.
 */
package com.intellij.ide.coroutines

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlin.time.Duration.Companion.milliseconds

internal class DelayedRunnable(
  private val delayMillis: Long,
  private val task: Runnable,
) : suspend (CoroutineScope) -> Unit {
  override suspend fun invoke(scope: CoroutineScope) {
    // Cancelling the coroutine during this wait means the task never runs.
    delay(delayMillis.milliseconds)
    task.run()
  }
}
