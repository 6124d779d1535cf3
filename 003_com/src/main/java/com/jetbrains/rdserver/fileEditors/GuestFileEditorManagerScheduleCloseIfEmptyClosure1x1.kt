package com.jetbrains.rdserver.fileEditors

import com.intellij.openapi.fileEditor.impl.EditorComposite
import kotlinx.coroutines.CoroutineScope

/**
 * Closes the file of [composite] when it has no providers left.
 */
internal class GuestFileEditorManagerScheduleCloseIfEmptyClosure1x1(
  private val composite: EditorComposite,
  private val manager: GuestFileEditorManager,
) : suspend (CoroutineScope) -> Unit {

  override suspend fun invoke(scope: CoroutineScope) {
    if (composite.providerSequence.none()) {
      manager.closeFile(composite.file, true)
    }
  }
}
