package com.intellij.platform.lsp.api.customization

/**
 * The customizers of each LSP feature of a server; by default every feature is on with its default behaviour.
 */
open class LspCustomization {
  /**
   * Each customizer is typed LspCustomizer, so an override may put a Disabled object in place of
   * the Support class.
   */
  open val completionCustomizer: LspCustomizer = LspCompletionSupport()
  open val commandsCustomizer: LspCustomizer = LspCommandsSupport()
  open val selectionRangeCustomizer: LspCustomizer = LspSelectionRangeSupport()
  open val diagnosticsCustomizer: LspCustomizer = LspDiagnosticsSupport()
  open val semanticTokensCustomizer: LspCustomizer = LspSemanticTokensSupport()
  /**
   * A bare customizer: it is neither a Support class nor LspDocumentLinkDisabled.
   */
  open val documentLinkCustomizer: LspCustomizer = object : LspCustomizer {}
  open val codeActionsCustomizer: LspCustomizer = LspCodeActionsSupport()
}
