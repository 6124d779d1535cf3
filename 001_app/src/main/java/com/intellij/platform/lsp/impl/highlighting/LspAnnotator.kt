/*
 * Turns language-server semantic tokens, diagnostics and document links into editor annotations.
 * For each PSI element, annotate runs three passes, one per info kind. Each pass keeps its own
 * mutable list in annotation-session user data. On the first call in a session, the pass collects
 * infos from every server that has the file open and sorts them by start offset. Later calls
 * binary-search that list, annotate the infos lying inside the element, and remove them, so each
 * info is annotated at most once per session.
 */
package com.intellij.platform.lsp.impl.highlighting

import com.intellij.codeInsight.highlighting.HyperlinkAnnotator
import com.intellij.ide.IdeBundle
import com.intellij.injected.editor.VirtualFileWindow
import com.intellij.lang.annotation.AnnotationHolder
import com.intellij.lang.annotation.Annotator
import com.intellij.lang.annotation.HighlightSeverity
import com.intellij.openapi.editor.Document
import com.intellij.openapi.editor.colors.CodeInsightColors
import com.intellij.openapi.fileEditor.FileDocumentManager
import com.intellij.openapi.progress.ProgressManager
import com.intellij.openapi.project.DumbAware
import com.intellij.openapi.util.Key
import com.intellij.openapi.util.TextRange
import com.intellij.openapi.vfs.VirtualFile
import com.intellij.platform.lsp.api.LspBundle
import com.intellij.platform.lsp.api.customization.LspDiagnosticsSupport
import com.intellij.platform.lsp.api.customization.LspDocumentLinkDisabled
import com.intellij.platform.lsp.api.customization.LspSemanticTokensSupport
import com.intellij.platform.lsp.impl.LspServerImpl
import com.intellij.platform.lsp.impl.LspServerManagerImpl
import com.intellij.platform.lsp.util.getRangeInDocument
import com.intellij.psi.PsiElement
import org.jetbrains.annotations.Nls
import kotlin.math.max

/**
 * DumbAware lets this annotator run while indexes are being built.
 */
internal class LspAnnotator : Annotator, DumbAware {

  override fun annotate(element: PsiElement, holder: AnnotationHolder) {
    val file = element.containingFile.getVirtualFile()
    // Infos are mapped onto the host file's document, so PSI without a virtual file and injected
    // fragments get nothing.
    if (file == null || file is VirtualFileWindow) return

    val document = FileDocumentManager.getInstance().getDocument(file) ?: return

    // The three passes use separate session keys, so consuming infos in one pass never affects the
    // others.
    applySemanticTokens(element, file, holder)
    applyDiagnostics(element, file, document, holder)
    applyDocumentLinks(element, file, holder)
  }

  private fun applySemanticTokens(element: PsiElement, file: VirtualFile, holder: AnnotationHolder) {
    applyHighlightingInfos(element, file, holder, LSP_SEMANTIC_TOKEN_INFOS,
                           { lspServer -> getSemanticTokenInfos(file, lspServer) },
                           { annotationHolder, tokenInfo -> createSemanticTokenAnnotation(annotationHolder, tokenInfo) })
  }

  private fun applyDiagnostics(element: PsiElement, file: VirtualFile, document: Document, holder: AnnotationHolder) {
    applyHighlightingInfos(element, file, holder, LSP_DIAGNOSTIC_INFOS,
                           { lspServer -> getDiagnosticInfos(file, document, lspServer) },
                           { annotationHolder, diagnosticInfo -> createDiagnosticAnnotation(annotationHolder, diagnosticInfo) })
  }

  private fun applyDocumentLinks(element: PsiElement, file: VirtualFile, holder: AnnotationHolder) {
    applyHighlightingInfos(element, file, holder, LSP_DOCUMENT_LINK_INFOS,
                           { lspServer -> getDocumentLinkInfos(file, lspServer) },
                           { annotationHolder, documentLinkInfo -> createDocumentLinkAnnotation(this, annotationHolder, documentLinkInfo) })
  }

  private fun <T : LspHighlightingInfo> applyHighlightingInfos(
    element: PsiElement,
    file: VirtualFile,
    holder: AnnotationHolder,
    key: Key<MutableList<T>>,
    getHighlightingInfos: (LspServerImpl) -> List<T>,
    createAnnotation: (AnnotationHolder, T) -> Unit,
  ) {
    // A null value means this is the first element annotated in the session for this info kind.
    var highlightingInfos = holder.currentAnnotationSession.getUserData(key)

    if (highlightingInfos == null) {
      // Collected once per annotation session from all servers with this file open, sorted by start offset,
      // and then consumed element by element.
      highlightingInfos = LspServerManagerImpl.getInstanceImpl(element.project).getServersWithThisFileOpen(file)
        .flatMap { lspServer -> getHighlightingInfos(lspServer) }
        .sortedBy { it.textRange.startOffset }
        .toMutableList()
      // The list must stay mutable because forEachHighlightingInfoInRange removes infos as it
      // consumes them.
      holder.currentAnnotationSession.putUserData(key, highlightingInfos)
    }

    forEachHighlightingInfoInRange(highlightingInfos, element.textRange) { highlightingInfo ->
      createAnnotation(holder, highlightingInfo)
    }
  }

  private fun getDocumentLinkTooltip(documentLink: LspDocumentLink): String {
    // A tooltip supplied by the server takes precedence over both generic texts.
    documentLink.tooltip?.let { return it }

    val targetUri = documentLink.getTargetUri()
    // Only http and https targets get the open-in-browser text; other URIs, such as file URIs,
    // fall through to the generic follow-link text.
    if (targetUri != null && (targetUri.startsWith("http://") || targetUri.startsWith("https://"))) {
      return IdeBundle.message("open.url.in.browser.tooltip")
    }

    return LspBundle.message("follow.link.tooltip")
  }

  private fun getDiagnosticInfos(
    file: VirtualFile,
    document: Document,
    lspServer: LspServerImpl,
  ): List<LspDiagnosticInfo> {
    val lspDiagnosticsCustomizer = lspServer.descriptor.lspCustomization.diagnosticsCustomizer
    // Diagnostics are opt-in: a server contributes only when its customizer is an
    // LspDiagnosticsSupport.
    if (lspDiagnosticsCustomizer !is LspDiagnosticsSupport) return emptyList()

    return lspServer.getDiagnosticsAndQuickFixes(file).mapNotNull { diagnosticAndQuickFixes ->
      val range = diagnosticAndQuickFixes.diagnostic.getRange()
      // Diagnostics whose range cannot be mapped into the document are dropped by mapNotNull.
      val textRangeInDocument = document.getRangeInDocument(range)

      if (textRangeInDocument == null) {
        null
      }
      else {
        // Quick fixes are resolved here, while the session list is built, and
        // LspDiagnosticAndLazyQuickFixes caches them per diagnostic.
        LspDiagnosticInfo(textRangeInDocument,
                          lspDiagnosticsCustomizer,
                          diagnosticAndQuickFixes.diagnostic,
                          diagnosticAndQuickFixes.getQuickFixes(lspServer, file))
      }
    }
  }

  private fun createDiagnosticAnnotation(holder: AnnotationHolder, diagnosticInfo: LspDiagnosticInfo) {
    diagnosticInfo.diagnosticsSupport.createAnnotation(holder,
                                                       diagnosticInfo.diagnostic,
                                                       diagnosticInfo.textRange,
                                                       diagnosticInfo.quickFixes)
  }

  private fun getSemanticTokenInfos(file: VirtualFile, lspServer: LspServerImpl): List<LspSemanticTokenInfo> {
    val lspSemanticTokensCustomizer = lspServer.descriptor.lspCustomization.semanticTokensCustomizer
    // Semantic tokens are likewise opt-in through LspSemanticTokensSupport.
    if (lspSemanticTokensCustomizer !is LspSemanticTokensSupport) return emptyList()

    val tokenHighlightingInfos = lspServer.getSemanticTokens(file)
    return tokenHighlightingInfos
      .map { highlightingInfo ->
        LspSemanticTokenInfo(highlightingInfo.textRange,
                             lspSemanticTokensCustomizer,
                             highlightingInfo.highlightingInfo.getTokenType(),
                             highlightingInfo.highlightingInfo.getTokenModifiers())
      }
  }

  private fun createSemanticTokenAnnotation(holder: AnnotationHolder, tokenInfo: LspSemanticTokenInfo) {
    // A token type and modifiers with no mapped attributes key produce no annotation at all.
    val attributesKey = tokenInfo.semanticTokensSupport.getTextAttributesKey(tokenInfo.tokenType, tokenInfo.tokenModifiers) ?: return

    // A silent annotation only colors the range; it carries no message or tooltip.
    holder.newSilentAnnotation(HighlightSeverity.TEXT_ATTRIBUTES)
      .range(tokenInfo.textRange)
      .textAttributes(attributesKey)
      .create()
  }

  private fun getDocumentLinkInfos(file: VirtualFile, lspServer: LspServerImpl): List<LspDocumentLinkInfo> {
    val lspDocumentLinkCustomizer = lspServer.descriptor.lspCustomization.documentLinkCustomizer
    // Unlike the other two kinds, document links are opt-out: any customizer other than
    // LspDocumentLinkDisabled enables them.
    if (lspDocumentLinkCustomizer is LspDocumentLinkDisabled) return emptyList()

    return lspServer.getDocumentLinkInfos(file)
      .map { highlightingInfo ->
        LspDocumentLinkInfo(highlightingInfo.textRange, highlightingInfo.highlightingInfo)
      }
  }

  private fun createDocumentLinkAnnotation(annotator: LspAnnotator, holder: AnnotationHolder, documentLinkInfo: LspDocumentLinkInfo) {
    val tooltip = annotator.getDocumentLinkTooltip(documentLinkInfo.documentLink)

    // Append the go-to-declaration shortcut to the message when one is assigned.
    val suffix: @Nls String = HyperlinkAnnotator.getGoToDeclarationShortcutsText()
    // With tooltip T and shortcut text S this yields "T (S)"; when no shortcut is assigned, S is
    // empty and T is used unchanged.
    val tooltipWithSuffix: @Nls String = if (suffix.isNotEmpty()) "$tooltip ($suffix)" else tooltip

    holder.newAnnotation(HighlightSeverity.INFORMATION, tooltipWithSuffix)
      .range(documentLinkInfo.textRange)
      .textAttributes(CodeInsightColors.INACTIVE_HYPERLINK_ATTRIBUTES)
      .create()
  }

  /**
   * Passes to [processor] and removes from [highlightingInfos] every info whose range lies within [elementRange].
   * Infos that start inside the element but are not contained in it are skipped and kept.
   *
   * Note that the binary search assumes that [highlightingInfos] is sorted by start offset.
   */
  private fun <T : LspHighlightingInfo> forEachHighlightingInfoInRange(
    highlightingInfos: MutableList<T>,
    elementRange: TextRange,
    processor: (T) -> Unit,
  ) {
    if (highlightingInfos.isEmpty()) return

    // The comparator never returns 0, so binarySearch always returns -(insertionPoint) - 1, and
    // negating and subtracting 1 recovers the first index whose start is at or after the element's
    // start. For starts [0, 5, 5, 9] and an element starting at 5, this gives index 1. Infos
    // starting earlier are left for an enclosing element.
    var fromIndex = max(0, -highlightingInfos.binarySearch { highlightingInfo ->
      if (highlightingInfo.textRange.startOffset < elementRange.startOffset) -1
      else 1
    } - 1)
    // Every info starts before the element, so none can lie inside it.
    if (fromIndex >= highlightingInfos.size) return

    var highlightingInfo: T? = highlightingInfos[fromIndex]
    // The list is sorted, so once an info starts at or past the element's end, no later info can
    // fall inside it.
    while (highlightingInfo != null && highlightingInfo.textRange.startOffset < elementRange.endOffset) {
      // A large file may hold many infos, so cancellation is checked on each step.
      ProgressManager.checkCanceled()

      if (elementRange.contains(highlightingInfo.textRange)) {
        // No increment here: after removal the next info shifts into fromIndex.
        highlightingInfos.removeAt(fromIndex)
        processor(highlightingInfo)
      }
      else {
        // An info that runs past the element's end stays in the list so an enclosing element can
        // claim it later.
        fromIndex++
      }

      highlightingInfo =
        if (fromIndex < highlightingInfos.size) highlightingInfos[fromIndex]
        else null
    }
  }
}
