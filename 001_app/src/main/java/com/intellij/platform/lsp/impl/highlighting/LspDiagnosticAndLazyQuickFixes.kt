package com.intellij.platform.lsp.impl.highlighting

import com.intellij.codeInsight.intention.IntentionAction
import com.intellij.openapi.vfs.VirtualFile
import com.intellij.platform.lsp.api.customization.LspCodeActionsSupport
import com.intellij.platform.lsp.impl.LspServerImpl
import com.intellij.platform.lsp.impl.quickFix.LspQuickFixSet
import org.eclipse.lsp4j.CodeActionKind
import org.eclipse.lsp4j.Diagnostic

/**
 * Holds a diagnostic and computes its quick fixes lazily, caching them after the first request.
 */
class LspDiagnosticAndLazyQuickFixes(
  val diagnostic: Diagnostic,
) {
  /**
   * Null means the fixes have not been computed yet. The early empty returns below are not cached,
   * so their checks run again on every call.
   */
  private var quickFixes: List<IntentionAction>? = null

  fun getQuickFixes(lspServer: LspServerImpl, file: VirtualFile): List<IntentionAction> {
    quickFixes?.let { return it }

    val lspCodeActionsCustomizer = lspServer.descriptor.lspCustomization.codeActionsCustomizer
    // Quick fixes are off unless the customizer is LspCodeActionsSupport with quickFixesSupport
    // enabled.
    if (lspCodeActionsCustomizer !is LspCodeActionsSupport || !lspCodeActionsCustomizer.quickFixesSupport) return emptyList()

    // If LSP server doesn't support these actions, then there is no need to execute the request.
    if (!lspServer.supportsCodeActions { it.hasQuickFixKind() }) return emptyList()

    val list = LspQuickFixSet(lspServer, file, diagnostic).quickFixes
    this.quickFixes = list
    return list
  }

  private fun List<String>.hasQuickFixKind(): Boolean {
    // Prefix match, so hierarchical LSP kinds such as "quickfix.xyz" also count as quick fixes.
    return any { it.startsWith(CodeActionKind.QuickFix) }
  }
}
