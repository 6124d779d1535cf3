/*
 * Wraps a suspending no-argument action so it fits where a suspend function taking a
 * CoroutineScope is expected; the scope itself goes unused.
 */
package com.jetbrains.rdserver.projectView

import kotlinx.coroutines.CoroutineScope

internal class BackendProjectViewPaneBindingRunFromSwingContextClosure(
  val action: suspend () -> Unit
) : suspend (CoroutineScope) -> Unit {

  override suspend fun invoke(p1: CoroutineScope) {
    action()
  }
}
