/*
 * Gives the editor's extend-selection action its candidate ranges by asking language servers for
 * LSP selection ranges at the caret. select returns null for injected fragments, non-local files,
 * or when no server that has the file open opts in through its selection-range customizer.
 * Otherwise it requests a cached selection range from each qualifying server. It flattens each
 * reply's chain from innermost to outermost into document ranges and concatenates them in server
 * order.
 */
package com.intellij.platform.lsp.impl.selectWord

import com.intellij.codeInsight.editorActions.ExtendWordSelectionHandler
import com.intellij.injected.editor.VirtualFileWindow
import com.intellij.openapi.editor.Document
import com.intellij.openapi.editor.Editor
import com.intellij.openapi.util.TextRange
import com.intellij.openapi.vfs.VirtualFile
import com.intellij.platform.lsp.api.customization.LspSelectionRangeSupport
import com.intellij.platform.lsp.impl.LspServerImpl
import com.intellij.platform.lsp.impl.LspServerManagerImpl
import com.intellij.platform.lsp.util.getLsp4jPosition
import com.intellij.platform.lsp.util.getRangeInDocument
import com.intellij.psi.PsiElement
import com.intellij.psi.PsiFile
import com.intellij.util.concurrency.annotations.RequiresBackgroundThread
import com.intellij.util.concurrency.annotations.RequiresReadLock
import org.eclipse.lsp4j.SelectionRange

internal class LspWordSelectionHandler : ExtendWordSelectionHandler {
  /**
   * Accepts every element, so all filtering happens in select.
   */
  override fun canSelect(e: PsiElement) = true

  @RequiresReadLock
  @RequiresBackgroundThread
  override fun select(e: PsiElement, editorText: CharSequence, cursorOffset: Int, editor: Editor): List<TextRange>? {
    val psiFile = e.containingFile ?: return null
    val virtualFile = psiFile.virtualFile ?: return null
    if (virtualFile is VirtualFileWindow) return null
    if (virtualFile.isInLocalFileSystem == false) return null

    val project = psiFile.project
    val lspServerWidgetItems = LspServerManagerImpl.getInstanceImpl(project).getServersWithThisFileOpen(virtualFile)
      .filter { it.shouldRequestSelectionRange(virtualFile) }
    if (lspServerWidgetItems.isEmpty()) {
      return null
    }

    val document = editor.document
    // The caret offset is converted once and reused for every server's request.
    val position = getLsp4jPosition(document, cursorOffset)

    val textRangesFromAllLspServers = mutableListOf<TextRange>()
    lspServerWidgetItems.forEach { lspServer ->
      val selectionRange = lspServer.requestExecutor.getSelectionRangeCaching(virtualFile, position)
      // A server returning no selection range adds nothing, so the result can be empty without
      // being null.
      val textRanges = selectionRange?.collectTextRanges(document) ?: emptyList()
      textRangesFromAllLspServers.addAll(textRanges)
    }
    return textRangesFromAllLspServers
  }

  private fun LspServerImpl.shouldRequestSelectionRange(file: VirtualFile): Boolean {
    val customizer = descriptor.lspCustomization.selectionRangeCustomizer
    // All three checks must pass; the type check also lets shouldAskServerForSelectionRange be
    // called on the customizer.
    return customizer is LspSelectionRangeSupport &&
           supportsSelectionRange(file) &&
           customizer.shouldAskServerForSelectionRange(file)
  }

  // Walks from the innermost range up through its parents, skipping consecutive duplicates.
  private fun SelectionRange.collectTextRanges(document: Document): List<TextRange> =
    mutableListOf<TextRange>().also { list ->
      var cur: SelectionRange? = this
      while (cur != null) {
        val textRange = getRangeInDocument(document, cur.range)
        // Ranges that getRangeInDocument cannot map are dropped without ending the walk.
        if (textRange != null) {
          // Only the last added range is compared, so non-adjacent repeats survive: a chain A, A,
          // B, A yields A, B, A.
          if (list.isEmpty() || list.last() != textRange) {
            list.add(textRange)
          }
        }
        cur = cur.parent
      }
    }
}
