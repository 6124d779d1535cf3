@file:JvmName("LspDocumentUtil")

package com.intellij.platform.lsp.util

import com.intellij.openapi.editor.Document
import com.intellij.openapi.util.TextRange
import org.eclipse.lsp4j.Position
import org.eclipse.lsp4j.Range
import org.eclipse.lsp4j.TextEdit

/**
 * The LSP position of [offset]: the line and the UTF-16 column in it, which is what the document's offsets count too.
 */
fun getLsp4jPosition(document: Document, offset: Int): Position {
  // offset must lie within 0..text length.
  val line = document.getLineNumber(offset)
  return Position(line, offset - document.getLineStartOffset(line))
}

@JvmName("getLsp4jPositionOf")
fun Document.getLsp4jPosition(offset: Int): Position = getLsp4jPosition(this, offset)

/**
 * The offset of [position], or null when the position lies outside the document: past its last line or past the end
 * of its line.
 */
fun getOffsetInDocument(document: Document, position: Position): Int? {
  // Negative values or a line past the last give null.
  if (position.line < 0 || position.character < 0 || position.line >= document.lineCount) return null
  val lineStart = document.getLineStartOffset(position.line)
  val offset = lineStart + position.character
  // The line end is allowed, a position just after the last character. Example: "abc" at 10..13,
  // character 3 gives 13, character 4 gives null. The line end offset excludes the separator.
  return if (offset <= document.getLineEndOffset(position.line)) offset else null
}

/**
 * The text range of [range], or null when either end lies outside the document or the end is before the start.
 */
fun getRangeInDocument(document: Document, range: Range): TextRange? {
  val start = getOffsetInDocument(document, range.start) ?: return null
  val end = getOffsetInDocument(document, range.end) ?: return null
  // start == end is allowed and gives an empty range.
  return if (start <= end) TextRange(start, end) else null
}

@JvmName("getRangeInDocumentOf")
fun Document.getRangeInDocument(range: Range): TextRange? = getRangeInDocument(this, range)

/**
 * Applies [edits], whose ranges all refer to the text before any of them is applied: the last one in the document
 * goes first, so the offsets of the others stay valid. Edits whose range is outside the document are skipped.
 */
fun Document.applyTextEdits(edits: List<TextEdit>) {
  // The sort is stable after asReversed, so edits at the same start apply last-listed first.
  // Example: inserts "x" then "y" at 5 end as "xy".
  edits.asReversed().mapNotNull { edit -> getRangeInDocument(this, edit.range)?.let { it to edit.newText } }
    .sortedByDescending { it.first.startOffset }
    .forEach { (range, newText) -> replaceString(range.startOffset, range.endOffset, newText) }
}
