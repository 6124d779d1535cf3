/*
 * Keeps, for one client project session, the file editors it has handed out ids for and the
 * composite models bound to composite ids, and builds the models the client sees.
 * createEditorModelAsync records an editor under a new id and then runs
 * BackendFileEditorHostCreateEditorModelAsyncClosure2 to pick a model creator and register a
 * synchronizer. createEditorCompositeModel gathers one result per editor into a
 * FileEditorCompositeModel, and bindCompositeAsync stores that model.
 * requestEditorOpeningOnClientAsync looks the stored model up, so it does nothing unless
 * bindCompositeAsync ran first for the same composite id.
 */
package com.jetbrains.rdserver.fileEditors

import com.intellij.codeWithMe.ClientId
import com.intellij.openapi.fileEditor.ClientFileEditorManager
import com.intellij.openapi.fileEditor.FileEditor
import com.intellij.openapi.components.service
import org.jetbrains.annotations.ApiStatus

@ApiStatus.Internal
fun getClientIdByFileEditor(editor: FileEditor): ClientId {
  // An editor with no client id recorded by ClientFileEditorManager is treated as belonging to the
  // local client.
  val actualClientId = ClientFileEditorManager.getClientId(editor)
  return actualClientId ?: ClientId.localId
}

/** The file editors of a client's project session, by the ids the client knows them under, and their composites. */
class BackendFileEditorHost(val session: com.intellij.openapi.client.ClientProjectSession) {
  private val editors = java.util.concurrent.ConcurrentHashMap<com.jetbrains.rd.ide.model.RdFileEditorId, FileEditor>()
  private val composites = java.util.concurrent.ConcurrentHashMap<com.jetbrains.rd.ide.model.RdFileEditorCompositeId, com.jetbrains.rd.ide.model.FileEditorCompositeModel>()
  /**
   * Shared by all composites of this host, so each generated editor id is unique within the host
   * even when composite ids repeat.
   */
  private val nextId = java.util.concurrent.atomic.AtomicInteger()
  /**
   * Handed to every editor model and synchronizer, so they all share this single host-wide
   * lifetime.
   */
  private val lifetime = com.jetbrains.rd.util.lifetime.LifetimeDefinition()

  fun getEditor(id: com.jetbrains.rd.ide.model.RdFileEditorId): FileEditor? = editors[id]

  /** The model of one editor, made by the first registered model creator that accepts it. */
  suspend fun createEditorModelAsync(compositeId: com.jetbrains.rd.ide.model.RdFileEditorCompositeId,
                                     editorWithProvider: com.intellij.openapi.fileEditor.ex.FileEditorWithProvider): com.jetbrains.rd.ide.model.FileEditorIdAndModel {
    // The id is the composite id's value, a colon and the next counter value: a composite value of
    // 7 with the counter at 2 gives "7:3".
    val id = com.jetbrains.rd.ide.model.RdFileEditorId(compositeId.value.toString() + ":" + nextId.incrementAndGet())
    // The editor is recorded before its model is built, so if model creation throws, this entry
    // stays in the map.
    editors[id] = editorWithProvider.fileEditor
    val provider = editorWithProvider.provider as com.intellij.openapi.fileEditor.FileEditorProvider
    val file = object : com.intellij.openapi.vfs.VirtualFile() { override fun getUrl(): String = editorWithProvider.fileEditor.name }
    // coroutineScope suspends until the model has been built and returns it.
    return kotlinx.coroutines.coroutineScope {
      BackendFileEditorHostCreateEditorModelAsyncClosure2(id, this@BackendFileEditorHost, file, provider, lifetime, editorWithProvider, editorWithProvider.fileEditor)(this)
    }
  }

  suspend fun createEditorCompositeModel(fileId: com.jetbrains.rd.ide.model.RdFileId, editors: List<com.intellij.openapi.fileEditor.ex.FileEditorWithProvider>,
                                         compositeId: com.jetbrains.rd.ide.model.RdFileEditorCompositeId): com.jetbrains.rd.ide.model.FileEditorCompositeModel =
    kotlinx.coroutines.coroutineScope {
      // map runs in list order, so the composite's models keep the order of the given editors.
      com.jetbrains.rd.ide.model.FileEditorCompositeModel(fileId, editors.map { BackendFileEditorHostCreateEditorCompositeModelEditorModelsClosure1x1x1(this@BackendFileEditorHost, compositeId, it)(this) })
    }

  /** Shows the composite's model on the client under its id. */
  fun bindCompositeAsync(fileId: com.jetbrains.rd.ide.model.RdFileId?, composite: BackendEditorComposite, compositeId: com.jetbrains.rd.ide.model.RdFileEditorCompositeId?,
                         model: com.jetbrains.rd.ide.model.FileEditorCompositeModel): com.jetbrains.rd.ide.model.RdFileEditorCompositeId? {
    // Without a composite id nothing is stored and null is returned.
    compositeId ?: return null
    // Binding the same id again replaces the earlier model.
    composites[compositeId] = model
    return compositeId
  }

  fun getCompositeModel(id: com.jetbrains.rd.ide.model.RdFileEditorCompositeId): com.jetbrains.rd.ide.model.FileEditorCompositeModel? = composites[id]

  /** Asks the client to show the composite's editors. */
  suspend fun requestEditorOpeningOnClientAsync(composite: com.intellij.openapi.fileEditor.impl.EditorComposite, options: com.intellij.openapi.fileEditor.impl.FileEditorOpenOptions) {
    // Returns without sending anything if the composite is not a BackendEditorComposite, has no
    // id, or its id was never bound.
    val model = (composite as? BackendEditorComposite)?.compositeId?.let { composites[it] } ?: return
    kotlinx.coroutines.coroutineScope { BackendFileEditorHostRequestEditorOpeningOnClientAsyncClosure2x2(model, com.jetbrains.rd.ide.model.OpenWithFocusRequest(options.requestFocus))(this) }
  }

  companion object {
    /**
     * WeakHashMap is not thread-safe, so every access below synchronizes on it; an entry
     * disappears once its editor is no longer strongly reachable.
     */
    private val synchronizers = java.util.WeakHashMap<FileEditor, BackendFileEditorSynchronizer>()

    /**
     * One host per session, obtained as a session-level service.
     */
    fun getInstance(session: com.intellij.openapi.client.ClientProjectSession): BackendFileEditorHost = session.service()

    fun setSynchronizer(editor: FileEditor, synchronizer: BackendFileEditorSynchronizer) = synchronized(synchronizers) { synchronizers[editor] = synchronizer }

    fun getSynchronizer(editor: FileEditor): BackendFileEditorSynchronizer? = synchronized(synchronizers) { synchronizers[editor] }
  }
}
