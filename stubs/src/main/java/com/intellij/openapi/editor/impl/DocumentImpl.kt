// Stand-in for the host platform: an in-memory document, split into lines.
package com.intellij.openapi.editor.impl

import com.intellij.openapi.editor.Document

class DocumentImpl(text: String, val acceptsSlashR: Boolean) : Document(text) {
  private val lineStarts: List<Int> = listOf(0) + text.indices.filter { text[it] == '\n' }.map { it + 1 }
  var isWritable: Boolean = true
    private set

  fun setReadOnly(readOnly: Boolean) { isWritable = !readOnly }
  val lineCount: Int get() = lineStarts.size
  fun getLineStartOffset(line: Int): Int = lineStarts[line]
  fun getLineEndOffset(line: Int): Int = if (line + 1 < lineStarts.size) lineStarts[line + 1] - 1 else text.length
}
