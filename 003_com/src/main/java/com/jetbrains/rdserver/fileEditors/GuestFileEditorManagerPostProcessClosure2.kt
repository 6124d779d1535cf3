/*
 * Holds a manager and a composite; when the function is invoked in a coroutine, the manager closes
 * that composite's file.
 */
package com.jetbrains.rdserver.fileEditors

import com.intellij.openapi.fileEditor.FileEditorComposite
import com.intellij.openapi.fileEditor.impl.EditorComposite
import kotlinx.coroutines.CoroutineScope

/**
 * Closes the file of the given composite.
 */
internal class GuestFileEditorManagerPostProcessClosure2(
  private val manager: GuestFileEditorManager,
  private val composite: FileEditorComposite,
) : suspend (CoroutineScope) -> Unit {

  override suspend fun invoke(scope: CoroutineScope) {
    // The cast throws ClassCastException if composite is any other FileEditorComposite
    // implementation. The scope argument is unused.
    manager.closeFile((composite as EditorComposite).file, true)
  }
}
