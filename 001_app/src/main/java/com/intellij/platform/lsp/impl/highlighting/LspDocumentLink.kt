package com.intellij.platform.lsp.impl.highlighting

import org.eclipse.lsp4j.DocumentLink

/**
 * A link the server found in a document.
 */
class LspDocumentLink(private val documentLink: DocumentLink) {
  /**
   * LSP makes both tooltip and target optional, so either may be null.
   */
  val tooltip: String? get() = documentLink.tooltip

  fun getTargetUri(): String? = documentLink.target
}
