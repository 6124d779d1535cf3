// Stand-in for the host platform: the editors of one open file, one of them selected.
package com.intellij.openapi.fileEditor.impl

import com.intellij.openapi.fileEditor.FileEditorComposite
import com.intellij.openapi.fileEditor.FileEditorProvider
import com.intellij.openapi.fileEditor.ex.FileEditorWithProvider
import com.intellij.openapi.vfs.VirtualFile
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

open class EditorComposite(val file: VirtualFile, editors: List<FileEditorWithProvider>) : FileEditorComposite {
  private val available = CompletableDeferred<Unit>()
  private val editorsWithProviders = editors.toMutableList()
  private val selected = MutableStateFlow(editors.firstOrNull())

  override val allEditorsWithProviders: List<FileEditorWithProvider> get() = editorsWithProviders.toList()
  val selectedEditorWithProvider: StateFlow<FileEditorWithProvider?> get() = selected
  val providerSequence: Sequence<FileEditorProvider> get() = editorsWithProviders.asSequence().mapNotNull { it.provider as? FileEditorProvider }
  val isAvailable: Boolean get() = available.isCompleted

  fun setAvailable() { available.complete(Unit) }
  suspend fun waitForAvailable() = available.await()
}
