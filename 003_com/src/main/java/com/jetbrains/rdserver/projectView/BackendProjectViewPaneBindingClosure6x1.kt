/*
 * Wraps one drag-and-drop action as a suspend function object that, when invoked, hands the action
 * to the binding's suspending handler and returns that handler's result.
 */
package com.jetbrains.rdserver.projectView

import com.jetbrains.codeWithMe.model.AbstractRdProjectViewDndAction
import com.jetbrains.codeWithMe.model.AbstractRdProjectViewDndResult
import kotlinx.coroutines.CoroutineScope

// Runs a project view drag-and-drop request inside a coroutine scope.
internal class BackendProjectViewPaneBindingClosure6x1(
  private val binding: BackendProjectViewPaneBinding,
  private val dndRequest: AbstractRdProjectViewDndAction,
) : suspend (CoroutineScope) -> AbstractRdProjectViewDndResult {
  /**
   * The scope argument is ignored; the work runs in whatever coroutine invokes this object.
   */
  override suspend fun invoke(scope: CoroutineScope): AbstractRdProjectViewDndResult {
    return binding.dragAndDropSuspending(dndRequest)
  }
}
