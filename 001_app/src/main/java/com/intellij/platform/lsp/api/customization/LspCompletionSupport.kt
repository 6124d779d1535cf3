package com.intellij.platform.lsp.api.customization

import com.intellij.codeInsight.completion.CompletionParameters
import com.intellij.codeInsight.lookup.LookupElement
import com.intellij.codeInsight.lookup.LookupElementBuilder
import org.eclipse.lsp4j.CompletionItem

/**
 * Code completion by the server's `textDocument/completion`.
 */
open class LspCompletionSupport : LspCustomizer {
  /**
   * Return false to skip asking the server for this completion.
   */
  open fun shouldRunCodeCompletion(parameters: CompletionParameters): Boolean = true

  open fun getCompletionPrefix(parameters: CompletionParameters, defaultPrefix: String): String = defaultPrefix

  /**
   * The lookup element's object is the [CompletionItem]; its lookup string is the text the item inserts.
   */
  open fun createLookupElement(parameters: CompletionParameters, item: CompletionItem): LookupElement {
    // Takes the text edit's new text in either form first, then insertText, then the label. For
    // example, label "println" with insertText "println()" gives the lookup string "println()".
    val text = item.textEdit?.let { if (it.isLeft) it.left.newText else it.right.newText } ?: item.insertText ?: item.label
    return LookupElementBuilder.create(item, text)
  }
}
