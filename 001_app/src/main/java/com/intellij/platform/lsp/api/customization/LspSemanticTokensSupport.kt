package com.intellij.platform.lsp.api.customization

import com.intellij.openapi.editor.DefaultLanguageHighlighterColors
import com.intellij.openapi.editor.colors.TextAttributesKey
import com.intellij.psi.PsiFile

/**
 * Highlighting by the server's `textDocument/semanticTokens/full`.
 */
open class LspSemanticTokensSupport : LspCustomizer {
  /**
   * Return false to skip the request for this file. A variable with the readonly modifier is
   * styled as a constant: ("variable", ["readonly"]) gives CONSTANT.
   */
  open fun shouldAskServerForSemanticTokens(psiFile: PsiFile): Boolean = true

  /**
   * The text style of a token of the standard LSP token types; null for the others, which stay unstyled.
   */
  open fun getTextAttributesKey(tokenType: String, modifiers: List<String>): TextAttributesKey? = when (tokenType) {
    "keyword", "modifier" -> DefaultLanguageHighlighterColors.KEYWORD
    "string", "regexp" -> DefaultLanguageHighlighterColors.STRING
    "number" -> DefaultLanguageHighlighterColors.NUMBER
    "comment" -> DefaultLanguageHighlighterColors.LINE_COMMENT
    "function", "method" -> DefaultLanguageHighlighterColors.FUNCTION_DECLARATION
    "class", "interface", "enum", "struct", "type" -> DefaultLanguageHighlighterColors.CLASS_NAME
    "parameter" -> DefaultLanguageHighlighterColors.PARAMETER
    "variable" -> if ("readonly" in modifiers) DefaultLanguageHighlighterColors.CONSTANT else DefaultLanguageHighlighterColors.LOCAL_VARIABLE
    else -> null
  }
}
