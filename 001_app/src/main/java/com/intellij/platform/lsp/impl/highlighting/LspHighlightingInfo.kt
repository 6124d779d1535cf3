package com.intellij.platform.lsp.impl.highlighting

import com.intellij.openapi.util.TextRange

/**
 * Something from a server that is annotated over a range of the document.
 */
interface LspHighlightingInfo {
  /**
   * The document offsets, start to end, that the annotation covers.
   */
  val textRange: TextRange
}
