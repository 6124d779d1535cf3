package com.intellij.platform.lsp.impl.highlighting

/**
 * A decoded semantic token: its type and modifiers named by the server's legend.
 */
class LspSemanticToken(private val tokenType: String, private val tokenModifiers: List<String>) {
  fun getTokenType(): String = tokenType

  /**
   * Never null: a token with no modifiers holds a list, possibly empty.
   */
  fun getTokenModifiers(): List<String> = tokenModifiers
}
