package com.intellij.platform.lsp.impl.highlightingCommon

import com.intellij.openapi.util.TextRange

/**
 * A highlighting result of a server with its range mapped into the current document.
 */
class LspHighlightingInfoInDocument<T>(val textRange: TextRange, val highlightingInfo: T)
