/*
 * Highlighting info for one semantic token: its range, its type and modifier names, and the
 * semantic tokens support it holds.
 */
package com.intellij.platform.lsp.impl.highlighting

import com.intellij.openapi.util.TextRange
import com.intellij.platform.lsp.api.customization.LspSemanticTokensSupport

internal class LspSemanticTokenInfo(
  override val textRange: TextRange,
  val semanticTokensSupport: LspSemanticTokensSupport,
  val tokenType: String,
  val tokenModifiers: List<String>,
) : LspHighlightingInfo
