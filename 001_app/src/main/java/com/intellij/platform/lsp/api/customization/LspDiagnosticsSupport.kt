package com.intellij.platform.lsp.api.customization

import com.intellij.codeInsight.intention.IntentionAction
import com.intellij.lang.annotation.AnnotationHolder
import com.intellij.lang.annotation.HighlightSeverity
import com.intellij.openapi.util.TextRange
import org.eclipse.lsp4j.Diagnostic
import org.eclipse.lsp4j.DiagnosticSeverity

/**
 * The diagnostics the server publishes, shown as annotations with the server's quick fixes.
 */
open class LspDiagnosticsSupport : LspCustomizer {
  /**
   * Every quick fix goes on this one annotation; an empty list gives an annotation with no fixes.
   */
  open fun createAnnotation(holder: AnnotationHolder, diagnostic: Diagnostic, textRange: TextRange, quickFixes: List<IntentionAction>) {
    val builder = holder.newAnnotation(getHighlightSeverity(diagnostic), diagnostic.message).range(textRange)
    quickFixes.forEach { builder.withFix(it) }
    builder.create()
  }

  /**
   * A diagnostic without a severity is an error, as the LSP specification leaves that to the client.
   */
  open fun getHighlightSeverity(diagnostic: Diagnostic): HighlightSeverity = when (diagnostic.severity) {
    // Each LSP level below Error maps one step weaker: Information becomes a weak warning, and
    // Hint becomes information.
    DiagnosticSeverity.Warning -> HighlightSeverity.WARNING
    DiagnosticSeverity.Information -> HighlightSeverity.WEAK_WARNING
    DiagnosticSeverity.Hint -> HighlightSeverity.INFORMATION
    else -> HighlightSeverity.ERROR
  }
}
