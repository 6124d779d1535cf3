/*
 * Tracks the files one guest has open in a project, one composite per file, and the guest's
 * current selection as a state flow. openImpl builds or reuses a composite, announces the open and
 * records its selected editor. closeFile drops a composite and clears the selection when it
 * pointed there. startSelectionEvents feeds the later non-null selections to a closure.
 */
package com.jetbrains.rdserver.fileEditors

import com.intellij.openapi.client.ClientProjectSession
import com.intellij.openapi.components.service
import com.intellij.openapi.diagnostic.Logger
import com.intellij.openapi.fileEditor.FileEditor
import com.intellij.openapi.fileEditor.FileEditorComposite
import com.intellij.openapi.fileEditor.FileEditorManager
import com.intellij.openapi.fileEditor.FileEditorManagerEvent
import com.intellij.openapi.fileEditor.FileEditorManagerListener
import com.intellij.openapi.fileEditor.FileEditorProvider
import com.intellij.openapi.fileEditor.ex.FileEditorManagerEx
import com.intellij.openapi.fileEditor.ex.FileEditorWithProvider
import com.intellij.openapi.fileEditor.impl.EditorComposite
import com.intellij.openapi.fileEditor.impl.FileEditorOpenOptions
import com.intellij.openapi.project.Project
import com.intellij.openapi.vfs.VirtualFile
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.atomic.AtomicInteger

internal val LOG: Logger = Logger.getInstance(GuestFileEditorManager::class.java)

/** The files a guest has open in a project, each as a composite of editors, and the guest's selection among them. */
class GuestFileEditorManager(val session: ClientProjectSession) {
  // Keyed by file, so a second open of the same file returns the first composite.
  private val composites = ConcurrentHashMap<VirtualFile, EditorComposite>()
  private val nextCompositeId = AtomicInteger()
  // Null until the first selection, and null again after the selected file is closed.
  private val selection = MutableStateFlow<SelectionState?>(null)

  val allEditors: List<FileEditor> get() = composites.values.flatMap { c -> c.allEditorsWithProviders.map { it.fileEditor } }
  val selectionFlow: StateFlow<SelectionState?> get() = selection

  /** Fires the selection changes of the guest, from its first selection on. */
  fun startSelectionEvents(scope: CoroutineScope) {
    scope.launch {
      // Suspends until the first non-null selection, so nothing fires before the guest selects
      // something; that selection seeds the local flow.
      val states = MutableStateFlow(selection.filterNotNull().first())
      // Nulls from closed files are never passed on, and the state flow drops states equal to the
      // current one, so reselecting the same editor fires nothing.
      launch { selection.filterNotNull().collect { states.value = it } }
      GuestFileEditorManagerClosure(states, this@GuestFileEditorManager)(this)
    }
  }

  /** Opens the file in a guest composite of the providers' editors. */
  fun openImpl(file: VirtualFile, options: FileEditorOpenOptions, publisher: GuestFileEditorManagerListener, project: Project,
               sharedFileEditorManager: FileEditorManagerEx, providers: List<FileEditorProvider>, isRequestedFromFrontend: Boolean): FileEditorComposite {
    // The providers' editors are created only on the first open of the file; later opens reuse the
    // composite and ignore the providers.
    val composite = composites.getOrPut(file) {
      val editors = providers.map { FileEditorWithProvider(it.createEditor(project, file), it) }
      BackendEditorComposite(file, editors, BackendFileEditorHost.getInstance(session),
                             com.jetbrains.rd.ide.model.RdFileEditorCompositeId(nextCompositeId.incrementAndGet()))
    }
    publisher.fileOpened(this, file)
    // The selection changes only when the composite has a selected editor; otherwise the previous
    // selection stays.
    composite.selectedEditorWithProvider.value?.let { selection.value = SelectionState(composite, it) }
    return composite
  }

  fun closeFile(file: VirtualFile, closeAllCopies: Boolean) {
    // Closing a file that is not open does nothing.
    val closed = composites.remove(file) ?: return
    // Identity check: the selection is cleared only when it belongs to the very composite just
    // removed.
    if (selection.value?.composite === closed) selection.value = null
  }

  fun fireSelectionChanged(state: SelectionState, oldEditor: FileEditorWithProvider?, newEditor: FileEditorWithProvider?,
                           publisher: FileEditorManagerListener, sharedFileEditorManager: FileEditorManager) {
    // Wraps the old and new editors, either of which may be null, in one platform event.
    publisher.selectionChanged(FileEditorManagerEvent(sharedFileEditorManager, oldEditor, newEditor))
  }

  companion object {
    fun getInstance(session: ClientProjectSession): GuestFileEditorManager = session.service()

    /** Whether the guest's editor events are skipped; they are not. */
    @JvmStatic fun shouldSkipWork(): Boolean = false
  }
}
