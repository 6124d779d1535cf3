package com.intellij.platform.lsp.impl.highlighting

import com.intellij.openapi.util.Key

// The infos of one annotation session that LspAnnotator has not annotated yet, one list per kind.
internal val LSP_SEMANTIC_TOKEN_INFOS: Key<MutableList<LspSemanticTokenInfo>> = Key.create("LSP_SEMANTIC_TOKEN_INFOS")
/**
 * Each kind gets its own list, so diagnostics and document links are kept apart from semantic
 * tokens.
 */
internal val LSP_DIAGNOSTIC_INFOS: Key<MutableList<LspDiagnosticInfo>> = Key.create("LSP_DIAGNOSTIC_INFOS")
internal val LSP_DOCUMENT_LINK_INFOS: Key<MutableList<LspDocumentLinkInfo>> = Key.create("LSP_DOCUMENT_LINK_INFOS")
