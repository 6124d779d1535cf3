// Stand-in for the rd platform: a document kept in step through the patch engine.
package com.jetbrains.rd.ide.document

import com.intellij.openapi.editor.Document
import com.jetbrains.rd.ide.model.RdDocumentId
import com.jetbrains.rd.ide.model.RdTextItem
import com.jetbrains.rd.ide.requests.RdPatchEngine

open class PatchEngineDocumentSynchronizer(override val document: Document, val documentId: RdDocumentId, private val engine: RdPatchEngine) : DocumentSynchronizer {
  /** Sends the whole text as the first change. */
  fun sendInitialTextChange() = engine.currentChangeScope.pushChange(RdTextItem(documentId, document.text))
}
