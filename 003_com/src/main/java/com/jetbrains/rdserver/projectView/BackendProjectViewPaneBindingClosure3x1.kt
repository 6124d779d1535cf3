/*
 * Captures a binding and a path string so a coroutine can later call expandByPathSuspending with
 * it.
 */
package com.jetbrains.rdserver.projectView

import kotlinx.coroutines.CoroutineScope

class BackendProjectViewPaneBindingClosure3x1(
  private val binding: BackendProjectViewPaneBinding,
  private val path: String
) : suspend (CoroutineScope) -> Int {
  /**
   * The binding's Int result is returned unchanged.
   */
  override suspend fun invoke(scope: CoroutineScope): Int {
    return binding.expandByPathSuspending(path)
  }
}
