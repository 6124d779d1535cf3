/*
 * Runs as a coroutine body that passes one captured selection change (state, old and new editor
 * with provider, listener and shared editor manager) to the owner's fireSelectionChanged in a
 * single call.
 */
package com.jetbrains.rdserver.fileEditors

import com.intellij.openapi.diagnostic.getOrLogException
import com.intellij.openapi.fileEditor.FileEditorManager
import com.intellij.openapi.fileEditor.FileEditorManagerListener
import com.intellij.openapi.fileEditor.ex.FileEditorWithProvider
import kotlinx.coroutines.CoroutineScope

/**
 * Задача класса: Вызвать GuestFileEditorManager.fireSelectionChanged() для смены selection
 *
 * Ошибки не пробрасываются, а логируются через LOG
 */
internal class GuestFileEditorManagerClosure1x1x1(
  private val owner: GuestFileEditorManager,
  private val state: SelectionState,
  private val oldEditorWithProvider: FileEditorWithProvider?,
  private val newEditorWithProvider: FileEditorWithProvider?,
  private val publisher: FileEditorManagerListener?,
  private val sharedFileEditorManager: FileEditorManager
) : suspend (CoroutineScope) -> Unit {

  /**
   * The scope parameter is unused, and every input comes from the constructor fields captured when
   * the instance was built.
   */
  override suspend fun invoke(scope: CoroutineScope) {
    // Any Throwable from the call, including one from the null assertion below, ends up in the
    // Result given to getOrLogException.
    runCatching {
      // A null publisher makes publisher!! throw before the call, so fireSelectionChanged is never
      // entered in that case.
      owner.fireSelectionChanged(
        state,
        oldEditorWithProvider,
        newEditorWithProvider,
        publisher!!,
        sharedFileEditorManager
      )
    }.getOrLogException(LOG)
  }
}
