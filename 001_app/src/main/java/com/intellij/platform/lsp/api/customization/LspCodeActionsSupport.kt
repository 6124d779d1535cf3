package com.intellij.platform.lsp.api.customization

/**
 * Code actions of a server; [quickFixesSupport] offers its `quickfix` actions as fixes of its diagnostics.
 */
open class LspCodeActionsSupport : LspCustomizer {
  /**
   * Override with false to keep the diagnostics without the server's quick fixes.
   */
  open val quickFixesSupport: Boolean = true
}
