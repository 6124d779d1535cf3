/*
 * Builds the model for one file editor: finds a model creator that accepts the file and provider,
 * asks it for the model inside a write-intent read action, and registers a synchronizer for the
 * editor. It returns the editor's id together with that model.
 */
package com.jetbrains.rdserver.fileEditors

import com.intellij.openapi.application.writeIntentReadAction
import com.intellij.openapi.fileEditor.FileEditor
import com.intellij.openapi.fileEditor.FileEditorProvider
import com.intellij.openapi.fileEditor.ex.FileEditorWithProvider
import com.intellij.openapi.vfs.VirtualFile
import com.jetbrains.rd.ide.model.FileEditorIdAndModel
import com.jetbrains.rd.ide.model.RdFileEditorId
import com.jetbrains.rd.util.lifetime.Lifetime
import kotlinx.coroutines.CoroutineScope

internal class BackendFileEditorHostCreateEditorModelAsyncClosure2(
  private val fileEditorId: RdFileEditorId,
  private val host: BackendFileEditorHost,
  private val file: VirtualFile,
  private val provider: FileEditorProvider,
  private val editorLifetime: Lifetime,
  private val editorWithProvider: FileEditorWithProvider,
  private val fileEditor: FileEditor
) : suspend (CoroutineScope) -> FileEditorIdAndModel {
  /**
   * If no registered creator accepts, the !! below throws NullPointerException.
   */
  override suspend fun invoke(scope: CoroutineScope): FileEditorIdAndModel {
    // the first registered creator that accepts the file builds the model
    val creator = BackendFileEditorModelCreator.EP.findFirstSafe {
      it.accept(host.session, file, provider)
    }!!

    // Model creation and synchronizer registration happen inside one write-intent read action.
    val model = writeIntentReadAction {
      val model = creator.createModel(host.session, editorLifetime, editorWithProvider)

      // Keyed by the editor object, so a later model for the same editor replaces this
      // synchronizer.
      BackendFileEditorHost.setSynchronizer(
        fileEditor,
        BackendFileEditorSynchronizer(host.session, fileEditor, fileEditorId, model, editorLifetime)
      )
      model
    }
    return FileEditorIdAndModel(fileEditorId, model)
  }
}
