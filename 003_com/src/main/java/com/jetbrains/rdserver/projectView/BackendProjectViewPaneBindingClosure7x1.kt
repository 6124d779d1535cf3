package com.jetbrains.rdserver.projectView

import kotlinx.coroutines.CoroutineScope

// Selects the project view node with the given id inside a coroutine scope.
internal class BackendProjectViewPaneBindingClosure7x1(
  private val binding: BackendProjectViewPaneBinding,
  private val id: Int?,
) : suspend (CoroutineScope) -> Unit {
  override suspend fun invoke(scope: CoroutineScope) {
    binding.selectSuspending(id)
  }
}
