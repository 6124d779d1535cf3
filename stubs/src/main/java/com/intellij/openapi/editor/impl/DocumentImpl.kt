// Stand-in for the host platform: an in-memory document, split into lines.
package com.intellij.openapi.editor.impl

import com.intellij.openapi.editor.Document

class DocumentImpl(text: String, val acceptsSlashR: Boolean) : Document(text) {
  var isWritable: Boolean = true
    private set

  fun setReadOnly(readOnly: Boolean) { isWritable = !readOnly }
}
