/*
 * Runs as a coroutine body that collects the selection state flow and hands each neighbouring pair
 * of states to a handler built around the owner, unless the owner's skip check returns true.
 */
package com.jetbrains.rdserver.fileEditors

import com.intellij.platform.util.coroutines.flow.zipWithNext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.collect

/**
 * Задача класса: Слушать selectionFlow и передавать соседние пары состояний в GuestFileEditorManagerClosure1x1
 */
internal class GuestFileEditorManagerClosure(
  private val selectionFlow: StateFlow<SelectionState>,
  private val owner: GuestFileEditorManager
) : suspend (CoroutineScope) -> Unit {

  override suspend fun invoke(scope: CoroutineScope) {
    // When the skip check is true, no pairs are ever processed.
    if (GuestFileEditorManager.shouldSkipWork()) return
    // An empty collect() is what drives the flow, and it suspends for as long as the StateFlow is
    // collected.
    selectionFlow.zipWithNext(GuestFileEditorManagerClosure1x1(owner))
      .collect()
  }
}
