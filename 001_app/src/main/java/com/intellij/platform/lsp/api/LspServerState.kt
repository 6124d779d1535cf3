package com.intellij.platform.lsp.api

/**
 * The life cycle of a language server: requests are sent only while it is [Running].
 */
enum class LspServerState {
  /**
   * Lasts until initialize is answered; a failed start goes straight to ShutdownUnexpectedly.
   */
  Initializing,
  Running,
  ShutdownNormally,
  ShutdownUnexpectedly,
}
