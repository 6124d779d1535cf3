/*
 * Compares LSP positions by line, then by character, and treats both ends of a range as inclusive.
 */
@file:JvmName("LspDocumentHighlightingCacheKt")

package com.intellij.platform.lsp.impl.highlighting

import org.eclipse.lsp4j.Position
import org.eclipse.lsp4j.Range

private fun Position.isPositionBefore(other: Position): Boolean {
  return this.line < other.line || this.line == other.line && this.character <= other.character
}

/**
 * Example: range 2:4–2:9 contains 2:4 and 2:9, but not 2:10.
 */
internal fun Range.containsPosition(pos: Position): Boolean {
  return this.start.isPositionBefore(pos) && pos.isPositionBefore(this.end)
}
