/*
 * Captures a binding and an RdProjectViewNavigation request so a coroutine can later hand that
 * request to navigateSuspending.
 */
package com.jetbrains.rdserver.projectView

import com.jetbrains.codeWithMe.model.RdProjectViewNavigation
import kotlinx.coroutines.CoroutineScope

class BackendProjectViewPaneBindingClosure5x1(
  private val binding: BackendProjectViewPaneBinding,
  private val navigationRequest: RdProjectViewNavigation
) : suspend (CoroutineScope) -> Unit {
  /**
   * The scope argument is not used.
   */
  override suspend fun invoke(scope: CoroutineScope) {
    binding.navigateSuspending(navigationRequest)
  }
}
