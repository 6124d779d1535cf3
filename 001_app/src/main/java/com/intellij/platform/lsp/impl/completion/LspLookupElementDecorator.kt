package com.intellij.platform.lsp.impl.completion

import com.intellij.codeInsight.completion.InsertionContext
import com.intellij.codeInsight.lookup.LookupElement
import com.intellij.codeInsight.lookup.LookupElementDecorator
import com.intellij.platform.lsp.impl.LspServerImpl
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.sync.Semaphore
import kotlinx.coroutines.sync.withPermit
import org.eclipse.lsp4j.CompletionItem

/**
 * A completion item of a server. Servers may leave out the details of an item (such as its additional text edits)
 * until `completionItem/resolve`; the item is resolved once, on first use, when the server offers resolving.
 * [completionItemResolveSemaphore] limits how many items of one response are resolved at once.
 */
internal class LspLookupElementDecorator(
  val lspServer: LspServerImpl,
  private val completionItemResolveSemaphore: Semaphore,
  delegate: LookupElement,
  completionItem: CompletionItem,
) : LookupElementDecorator<LookupElement>(delegate) {
  private val unresolvedCompletionItem = completionItem

  /**
   * A lazy value is synchronized by default, so concurrent readers resolve the item only once.
   */
  val completionItem: CompletionItem by lazy {
    // Without resolve support, the item is used as received.
    if (lspServer.serverCapabilities?.completionProvider?.resolveProvider != true) return@lazy unresolvedCompletionItem
    // Blocks the calling thread until a permit is free and the answer comes.
    runBlocking {
      completionItemResolveSemaphore.withPermit {
        // A null answer falls back to the unresolved item.
        lspServer.sendRequest { it.textDocumentService.resolveCompletionItem(unresolvedCompletionItem) }
      }
    } ?: unresolvedCompletionItem
  }

  override fun handleInsert(context: InsertionContext) {
    LspCompletionItemInsertHandler.handleInsert(context, this)
  }
}

internal fun getCompletionItem(lookupElement: LookupElement): CompletionItem? = (lookupElement as? LspLookupElementDecorator)?.completionItem

internal fun getLspServer(lookupElement: LookupElement): LspServerImpl? = (lookupElement as? LspLookupElementDecorator)?.lspServer
