package com.intellij.platform.lsp.impl.completion

import com.intellij.codeInsight.completion.BaseCompletionService
import com.intellij.codeInsight.completion.CompletionContributor
import com.intellij.codeInsight.completion.CompletionParameters
import com.intellij.codeInsight.completion.CompletionProcessEx
import com.intellij.codeInsight.completion.CompletionResultSet
import com.intellij.codeInsight.lookup.LookupElement
import com.intellij.injected.editor.VirtualFileWindow
import com.intellij.lang.injection.InjectedLanguageManager
import com.intellij.openapi.editor.Document
import com.intellij.openapi.fileEditor.FileDocumentManager
import com.intellij.openapi.progress.ProgressManager
import com.intellij.openapi.project.DumbAware
import com.intellij.platform.lsp.api.customization.LspCompletionSupport
import com.intellij.platform.lsp.impl.LspServerImpl
import com.intellij.platform.lsp.impl.LspServerManagerImpl
import com.intellij.platform.lsp.util.getLsp4jPosition
import kotlinx.coroutines.sync.Semaphore
import org.eclipse.lsp4j.CompletionItem
import org.eclipse.lsp4j.Position
import org.eclipse.lsp4j.Range

/**
 * Completion items returned by LSP servers are added as [LookupElement]s.
 * A semaphore is created to run only up to two `completionItem/resolve` requests in parallel.
 */
class LspCompletionContributor : CompletionContributor(), DumbAware {

  override fun fillCompletionVariants(parameters: CompletionParameters, result: CompletionResultSet) {
    val file = parameters.originalFile
    val project = file.project
    // The default project has no running servers, so there is nothing to ask.
    if (project.isDefault) return

    // For injected files the host file is used
    val virtualFile = file.originalFile.virtualFile?.let { (it as? VirtualFileWindow)?.delegate ?: it } ?: return

    val document = FileDocumentManager.getInstance().getDocument(virtualFile) ?: return

    // For injected files the position should be mapped to the original file
    val hostOffset = InjectedLanguageManager.getInstance(project).injectedToHost(file, parameters.offset)

    for (lspServer in LspServerManagerImpl.getInstanceImpl(project).getServersWithThisFileOpen(virtualFile)) {
      // Each server may block on a request; cancellation is checked before each one so a typed
      // character aborts quickly.
      ProgressManager.checkCanceled()
      if (lspServer.serverCapabilities?.completionProvider == null) continue

      val completionSupport = lspServer.descriptor.lspCustomization.completionCustomizer as? LspCompletionSupport ?: continue
      if (!completionSupport.shouldRunCodeCompletion(parameters)) continue

      (parameters.process as CompletionProcessEx).putUserData(BaseCompletionService.FORBID_WORD_COMPLETION, true)

      // The request uses the host offset together with the host virtual file; a null list skips
      // only this server.
      val completionList = lspServer.requestExecutor.getCompletionList(virtualFile, hostOffset, parameters.isAutoPopup) ?: continue
      // An incomplete list depends on the exact prefix, so any prefix change must query the server
      // again instead of filtering locally.
      if (completionList.isIncomplete) {
        result.restartCompletionOnAnyPrefixChange()
      }

      if (completionList.items.isEmpty()) continue

      val completionPrefix = completionSupport.getCompletionPrefix(parameters, result.prefixMatcher.prefix)
      // A new matcher is created only when the customizer changes the prefix, keeping the default
      // result set otherwise.
      val resultWithPrefixMatcher = if (completionPrefix != result.prefixMatcher.prefix) {
        result.withPrefixMatcher(completionPrefix)
      }
      else {
        result
      }

      processCompletionItemsImpl(
        lspServer = lspServer,
        document = document,
        offset = hostOffset,
        originalResultSet = resultWithPrefixMatcher,
        items = completionList.items,
        createLookupElement = {
          createLookupElement(completionSupport, parameters, it)
        }
      )
    }
  }

  private fun createLookupElement(completionSupport: LspCompletionSupport,
                                  parameters: CompletionParameters,
                                  completionItem: CompletionItem): LookupElement = completionSupport.createLookupElement(parameters, completionItem)
}

/**
 * One completion response may contain items with different insertion ranges.
 * For example, for "ab|cd" and the following completion items:
 *   "abcd" starting from column 0
 *   "ab" starting from column 0
 * "abcd" should be inserted at column 0; it replaces the whole text "abcd".
 * "ab" should be considered as a new typed prefix. It still can be inserted at column 0 replacing "a" and "b" in "abcd", but the user
 * likely wants to append "cd" to obtain "abcd", i.e. to insert "ab" at the current position.
 *
 * The code below calculates an appropriate insertion range for every completion item,
 * then creates nested [CompletionResultSet]s with different [CompletionResultSet.getPrefixMatcher];
 * they are needed to make sure that the resulting filtered and sorted completion lookup list
 * consists only of items with [CompletionItem]s with the same insertion range.
 */
internal fun <T> processCompletionItemsImpl(
  lspServer: LspServerImpl,
  document: Document,
  offset: Int,
  originalResultSet: CompletionResultSet,
  items: List<T>,
  createLookupElement: (T) -> LookupElement?,
) {
  var currentResultSet: CompletionResultSet = originalResultSet
  var currentRange: Range? = null
  val completionPosition = getLsp4jPosition(document, offset)
  // One semaphore is shared by every lookup element from this response, so at most two resolve
  // requests for this list run at once.
  val completionItemResolveSemaphore = Semaphore(permits = 2)

  for (item in items) {
    val lookupElement = createLookupElement(item) ?: continue
    // Elements whose object is not a CompletionItem are dropped, since the edit range and the
    // decorator both need the item.
    val completionItem = lookupElement.`object` as? CompletionItem ?: continue

    val range = completionItem.editRange
    if (range != currentRange) {
      // Create a new nested result set corresponding to the new insertion range
      currentRange = range
      // Items whose edit range repeats the previous one reuse the same result set, so a sorted
      // response creates few nested sets; a null range falls back to the matcher the caller
      // supplied.
      currentResultSet = if (range == null) {
        originalResultSet
      }
      else {
        getTypedPrefix(document, completionPosition, range)
          ?.let { originalResultSet.withPrefixMatcher(it) } ?: originalResultSet
      }
    }

    currentResultSet.addElement(
      LspLookupElementDecorator(
        lspServer = lspServer,
        // limiting concurrency (and, therefore, the load on LSP server) for `completionItem/resolve` requests
        completionItemResolveSemaphore = completionItemResolveSemaphore,
        delegate = lookupElement,
        completionItem = completionItem
      )
    )
  }
}

@Suppress("DuplicatedCode") // code similar to LspCompletionItemInsertHandler.editRange
private val CompletionItem.editRange: Range?
  get() =
    if (textEdit == null) {
      null
    }
    else {
      // For an InsertReplaceEdit the insert range is used, not the replace range, so prefix
      // matching covers only text up to the insertion end.
      if (textEdit.isLeft) textEdit.left.range else textEdit.right.insert
    }

/**
 * Extracts text typed by the user between the start of a range and the current position.
 *
 * @param completionPosition LSP [Position] of ongoing code completion.
 */
private fun getTypedPrefix(document: Document, completionPosition: Position, insertRange: Range): String? =
  if (insertRange.start.line != insertRange.end.line ||
      insertRange.start.line != completionPosition.line ||
      insertRange.start.character > completionPosition.character ||
      insertRange.end.character < completionPosition.character
  ) {
    null
  }
  else {
    // Worked example: for "ab|cd" with range start at column 0 and completion at column 2, this
    // returns "ab", which becomes the prefix matcher for that item.
    document.charsSequence.subSequence(
      document.getLineStartOffset(completionPosition.line) + insertRange.start.character,
      document.getLineStartOffset(completionPosition.line) + completionPosition.character
    ).toString()
  }
