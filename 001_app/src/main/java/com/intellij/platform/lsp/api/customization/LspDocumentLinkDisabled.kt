package com.intellij.platform.lsp.api.customization

/**
 * Turns off the document links of a server.
 */
object LspDocumentLinkDisabled : LspCustomizer
