/*
 * Pairs a server's document link with its document range.
 */
package com.intellij.platform.lsp.impl.highlighting

import com.intellij.openapi.util.TextRange

internal class LspDocumentLinkInfo(
  override val textRange: TextRange,
  val documentLink: LspDocumentLink,
) : LspHighlightingInfo
