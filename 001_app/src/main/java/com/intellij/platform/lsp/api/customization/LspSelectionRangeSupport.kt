package com.intellij.platform.lsp.api.customization

import com.intellij.openapi.vfs.VirtualFile

/**
 * Extend selection by the server's `textDocument/selectionRange`.
 */
open class LspSelectionRangeSupport : LspCustomizer {
  /**
   * Return false to keep this file's selection ranges from being asked of the server.
   */
  open fun shouldAskServerForSelectionRange(file: VirtualFile): Boolean = true
}
