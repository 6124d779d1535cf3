/*
 * Colours DjangoUrlPath text by running a new lexer and looking up each token type in
 * djangoUrlPathHighlight.
 */
package com.jetbrains.django.urlPathLanguage

import com.intellij.openapi.editor.colors.TextAttributesKey
import com.intellij.openapi.fileTypes.SyntaxHighlighter
import com.intellij.psi.tree.IElementType

internal object DjangoUrlPathSyntaxHighlighter: SyntaxHighlighter {
  override fun getHighlightingLexer() = DjangoUrlPathLexer()

  override fun getTokenHighlights(tokenType: IElementType?): Array<TextAttributesKey> {
    // Unmapped or null token types yield an empty array, so they keep the default text colour.
    return djangoUrlPathHighlight[tokenType]?.let { arrayOf(it) } ?: arrayOf<TextAttributesKey>()
  }
}
