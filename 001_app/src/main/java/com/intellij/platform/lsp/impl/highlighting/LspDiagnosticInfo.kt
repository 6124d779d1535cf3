/*
 * Holds one server diagnostic for annotation: its range in the document, the customizer whose
 * createAnnotation takes such fields, and its quick fixes.
 */
package com.intellij.platform.lsp.impl.highlighting

import com.intellij.codeInsight.intention.IntentionAction
import com.intellij.openapi.util.TextRange
import com.intellij.platform.lsp.api.customization.LspDiagnosticsSupport
import org.eclipse.lsp4j.Diagnostic

internal class LspDiagnosticInfo(
  override val textRange: TextRange,
  val diagnosticsSupport: LspDiagnosticsSupport,
  val diagnostic: Diagnostic,
  val quickFixes: List<IntentionAction>,
) : LspHighlightingInfo
