// Stand-in for the host platform: an in-memory document, split into lines (nothing edits it here, so its read-only mark is not kept).
package com.intellij.openapi.editor.impl

import com.intellij.openapi.editor.Document

/**
 * acceptsSlashR is ignored here. The platform rejects text containing \r when it is false.
 */
class DocumentImpl(text: String, acceptsSlashR: Boolean) : Document(text) {
  fun setReadOnly(readOnly: Boolean) {}
}
