/*
 * Turns one change of the guest's selection into a publishing call: gets the project's
 * editor-manager listener publisher and the project's editor manager, then passes both with the
 * old and new selected editors to the next closure.
 */
package com.jetbrains.rdserver.fileEditors

import com.intellij.openapi.fileEditor.FileEditorManagerListener
import com.intellij.openapi.fileEditor.ex.FileEditorManagerEx
import kotlinx.coroutines.coroutineScope

/** Fires the change from one selection of the guest to the next. */
internal class GuestFileEditorManagerClosure1x1(private val owner: GuestFileEditorManager) : suspend (SelectionState, SelectionState) -> Unit {
  override suspend fun invoke(old: SelectionState, new: SelectionState) = coroutineScope {
    val project = owner.session.project
    val publisher = project.messageBus.syncPublisher(FileEditorManagerListener.FILE_EDITOR_MANAGER)
    GuestFileEditorManagerClosure1x1x1(owner, new, old.editorWithProvider, new.editorWithProvider, publisher, FileEditorManagerEx.getInstanceEx(project))(this)
  }
}
