/*
 * Applies a chosen LSP completion item in a fixed order: the item's additional text edits are
 * applied first, then the wrapped element's own insertion runs, then snippet items are expanded
 * through the template system, and finally the item's command is executed. The wrapped element is
 * reached only when the lookup element is a LookupElementDecorator. Snippet expansion must follow
 * the wrapped element's insertion, because it deletes the text that insertion left between the
 * context's start and tail offsets.
 */
package com.intellij.platform.lsp.impl.completion

import com.intellij.codeInsight.completion.InsertHandler
import com.intellij.codeInsight.completion.InsertionContext
import com.intellij.codeInsight.lookup.LookupElement
import com.intellij.codeInsight.lookup.LookupElementDecorator
import com.intellij.codeInsight.template.TemplateManager
import com.intellij.platform.lsp.api.customization.LspCommandsSupport
import com.intellij.platform.lsp.util.applyTextEdits
import com.intellij.platform.lsp.util.getLsp4jPosition
import org.eclipse.lsp4j.CompletionItem
import org.eclipse.lsp4j.InsertTextFormat
import org.eclipse.lsp4j.Range

internal object LspCompletionItemInsertHandler : InsertHandler<LookupElement> {
  override fun handleInsert(context: InsertionContext, lookupElement: LookupElement) {
    addAdditionalTextEdits(context, lookupElement)

    (lookupElement as? LookupElementDecorator<*>)?.delegate?.handleInsert(context)

    // Runs after the wrapped element's insertion so the span between startOffset and tailOffset
    // holds the text to replace.
    expandSnippet(context, lookupElement)

    getCompletionItem(lookupElement)?.command?.let { command ->
      getLspServer(lookupElement)?.let { lspServer ->
        lspServer.descriptor.lspCustomization.commandsCustomizer.let { commandsSupport ->
          if (commandsSupport is LspCommandsSupport) {
            // Only a commands customizer of type LspCommandsSupport executes the command; any
            // other customizer leaves it unexecuted.
            commandsSupport.executeCommand(
              lspServer = lspServer,
              file = context.file.virtualFile,
              command = command
            )
          }
        }
      }
    }
  }

  private fun addAdditionalTextEdits(context: InsertionContext, lookupElement: LookupElement) {
    val additionalTextEdits = getCompletionItem(lookupElement)?.additionalTextEdits ?: return

    // Items without a textEdit fall back to the context's start offset, converted to an LSP
    // position.
    val completionRangeStartPosition = getCompletionItem(lookupElement)?.editRange?.start
                                       ?: getLsp4jPosition(context.document, context.startOffset)

    // only edits starting at or before the start of the completion range are applied
    val filteredTextEdits = additionalTextEdits.filter {
      // Example: with the range starting at 3:5, edits starting at 2:40 or 3:5 are kept, while
      // edits starting at 3:6 or 4:0 are dropped.
      it.range.start.line < completionRangeStartPosition.line ||
      (it.range.start.line == completionRangeStartPosition.line
       && it.range.start.character <= completionRangeStartPosition.character)
    }
    context.document.applyTextEdits(filteredTextEdits)
  }

  private val CompletionItem.editRange: Range?
    @Suppress("DuplicatedCode") // code similar to LspCompletionContributor.getEditRange()
    get() =
      if (textEdit == null) {
        null
      }
      else {
        // For an insert-replace edit, the insert range is used rather than the replace range.
        if (textEdit.isLeft) textEdit.left.range else textEdit.right.insert
      }

  /**
   * Snippet completion items produced by LSP server are inserted with the help of the template infrastructure.
   */
  private fun expandSnippet(context: InsertionContext, lookupElement: LookupElement) {
    val completionItem = getCompletionItem(lookupElement) ?: return
    // Plain-text items keep whatever text the wrapped element inserted.
    if (completionItem.insertTextFormat != InsertTextFormat.Snippet) return

    // Remove the inserted text; the template inserts the snippet instead
    context.document.replaceString(context.startOffset, context.tailOffset, "")

    TemplateManager.getInstance(context.project).runTemplate(
      context.editor,
      SnippetToTemplateConverter(context.project, lookupElement.lookupString).computeTemplate()
    )
  }
}
