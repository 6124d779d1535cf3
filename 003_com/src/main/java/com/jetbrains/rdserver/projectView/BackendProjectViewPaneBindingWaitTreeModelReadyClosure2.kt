package com.jetbrains.rdserver.projectView

import kotlinx.coroutines.CoroutineScope

internal class BackendProjectViewPaneBindingWaitTreeModelReadyClosure2 : suspend (CoroutineScope) -> Unit {
  // Completes at once; only the suspension point matters to the caller.
  override suspend fun invoke(scope: CoroutineScope) {
  }
}
