package com.jetbrains.rdserver.document

import com.intellij.openapi.editor.Document

/** Told when a document starts or stops being kept in step with the client. */
interface BackendDocumentHostListener {
  /**
   * synchronized is true on bind and false when that binding's lifetime ends.
   */
  fun documentSyncStateChanged(document: Document, synchronized: Boolean)
}
