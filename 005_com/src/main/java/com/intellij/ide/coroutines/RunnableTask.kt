/*
 * Adapts a Runnable into a suspend block that runs it directly and ignores the scope.
 */
package com.intellij.ide.coroutines

import kotlinx.coroutines.CoroutineScope

internal class RunnableTask(
  private val task: Runnable,
) : suspend (CoroutineScope) -> Unit {
  override suspend fun invoke(scope: CoroutineScope) {
    task.run()
  }
}
