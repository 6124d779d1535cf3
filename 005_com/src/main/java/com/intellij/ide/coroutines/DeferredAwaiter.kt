/*
 * Adapts a Deferred into a suspend block that returns its awaited result and ignores the scope.
 */
package com.intellij.ide.coroutines

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred

internal class DeferredAwaiter(
  private val deferred: Deferred<*>,
) : suspend (CoroutineScope) -> Any? {
  override suspend fun invoke(scope: CoroutineScope): Any? {
    return deferred.await()
  }
}
