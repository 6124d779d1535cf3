/*
 * Extension point for plugins that build the client-side model of a file editor.
 */
package com.jetbrains.rdserver.fileEditors

import com.intellij.openapi.client.ClientProjectSession
import com.intellij.openapi.extensions.ExtensionPointName
import com.intellij.openapi.fileEditor.FileEditorProvider
import com.intellij.openapi.fileEditor.ex.FileEditorWithProvider
import com.intellij.openapi.vfs.VirtualFile
import com.jetbrains.rd.ide.model.FileEditorModel
import com.jetbrains.rd.util.lifetime.Lifetime

interface BackendFileEditorModelCreator {
  /**
   * Checked first; the first accepting creator builds the model.
   */
  fun accept(session: ClientProjectSession, file: VirtualFile, provider: FileEditorProvider): Boolean

  fun createModel(session: ClientProjectSession, lifetime: Lifetime, editorWithProvider: FileEditorWithProvider): FileEditorModel

  companion object {
    /**
     * Creators are looked up through this extension point.
     */
    val EP: ExtensionPointName<BackendFileEditorModelCreator> = ExtensionPointName.create("com.intellij.backendFileEditorModelCreator")
  }
}
