/*
 * Wraps a binding and an id as a suspending function that passes the id to expandByIdSuspending.
 */
package com.jetbrains.rdserver.projectView

import kotlinx.coroutines.CoroutineScope

class BackendProjectViewPaneBindingClosure2x1(
  private val binding: BackendProjectViewPaneBinding,
  private val id: Int
) : suspend (CoroutineScope) -> Unit {
  /**
   * The scope argument is unused.
   */
  override suspend fun invoke(scope: CoroutineScope) {
    binding.expandByIdSuspending(id)
  }
}
