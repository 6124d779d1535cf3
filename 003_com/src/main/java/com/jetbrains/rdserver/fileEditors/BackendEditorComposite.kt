package com.jetbrains.rdserver.fileEditors

import com.intellij.openapi.fileEditor.ex.FileEditorWithProvider
import com.intellij.openapi.fileEditor.impl.EditorComposite
import com.intellij.openapi.fileEditor.impl.EditorCompositeModel
import com.intellij.openapi.vfs.VirtualFile
import com.jetbrains.rd.ide.model.RdFileEditorCompositeId
import com.jetbrains.rd.ide.model.RdFileId
import kotlinx.coroutines.coroutineScope

/** An editor composite of a guest, shown on its client under [compositeId]. */
class BackendEditorComposite(file: VirtualFile, editors: List<FileEditorWithProvider>, val host: BackendFileEditorHost,
                             val compositeId: RdFileEditorCompositeId?) : EditorComposite(file, editors) {
  /**
   * Taken from the file URL, so two composites of one file share a file id.
   */
  val fileId: RdFileId? = RdFileId(file.url)

  /** Once the file is open, its editors' models are made and shown on the client. */
  suspend fun afterFileOpen(model: EditorCompositeModel): RdFileEditorCompositeId? = coroutineScope {
    // The composite is marked available only after the closure returns. If the closure throws,
    // setAvailable is not called.
    BackendEditorCompositeAfterFileOpenClosure2(this@BackendEditorComposite, model)(this).also { setAvailable() }
  }
}
