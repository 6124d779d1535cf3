// Stand-in for the host platform: finds links and highlights in console lines.
package com.intellij.execution.filters

import com.intellij.openapi.editor.markup.TextAttributes

interface Filter {
  open class ResultItem(val highlightStartOffset: Int, val highlightEndOffset: Int, val hyperlinkInfo: HyperlinkInfo?,
                        val highlightAttributes: TextAttributes? = null, val followedHyperlinkAttributes: TextAttributes? = null)

  class Result(val resultItems: List<ResultItem>)

  /** Finds the items of one line; [entireLength] is the offset just past it. */
  fun applyFilter(line: String, entireLength: Int): Result?

  fun shouldRunHeavy(): Boolean = false

  fun applyHeavyFilter(document: com.intellij.openapi.editor.Document, startOffset: Int, startLineNumber: Int, consumer: (Result) -> Unit) {}
}
