/*
 * A suspending function object that opens a file by calling the manager's openImpl inside a
 * write-intent read action. All of openImpl's inputs are fixed when the object is built, and the
 * composite it returns, or null, is passed back unchanged.
 */
package com.jetbrains.rdserver.fileEditors

import com.intellij.openapi.application.writeIntentReadAction
import com.intellij.openapi.fileEditor.FileEditorComposite
import com.intellij.openapi.fileEditor.FileEditorProvider
import com.intellij.openapi.fileEditor.ex.FileEditorManagerEx
import com.intellij.openapi.fileEditor.impl.FileEditorOpenOptions
import com.intellij.openapi.project.Project
import com.intellij.openapi.vfs.VirtualFile
import kotlinx.coroutines.CoroutineScope

internal class GuestFileEditorManagerOpenFileCompositeClosure2x1 (
    private val manager: GuestFileEditorManager,
    private val file: VirtualFile,
    private val options: FileEditorOpenOptions,
    private val publisher: GuestFileEditorManagerListener,
    private val project: Project, 
    private val sharedFileEditorManager: FileEditorManagerEx,
    private val editorProviders: List<FileEditorProvider>,
    private val isRequestedFromFrontend: Boolean
) : suspend (CoroutineScope) -> FileEditorComposite? {
    override suspend fun invoke(scope: CoroutineScope): FileEditorComposite? {
        // The whole openImpl call runs inside this block, so opening the file happens while
        // write-intent access is held, and the block's result becomes this function's result.
        return writeIntentReadAction { 
            manager.openImpl(file, options, publisher, project, sharedFileEditorManager, editorProviders, isRequestedFromFrontend)
        }
    }
}
