package com.intellij.platform.lsp.impl.completion

import com.intellij.openapi.editor.Document
import com.intellij.openapi.vfs.VirtualFile
import com.intellij.platform.lsp.impl.LspServerImpl
import com.intellij.platform.lsp.util.getLsp4jPosition
import org.eclipse.lsp4j.CompletionContext
import org.eclipse.lsp4j.CompletionItem
import org.eclipse.lsp4j.CompletionList
import org.eclipse.lsp4j.CompletionParams
import org.eclipse.lsp4j.CompletionTriggerKind
import org.eclipse.lsp4j.jsonrpc.messages.Either

/**
 * A bare list of items is a complete list.
 */
internal fun Either<List<CompletionItem>, CompletionList>.asCompletionList(): CompletionList =
  if (isLeft) CompletionList(false, left) else right

/**
 * An automatic popup right after one of the server's trigger characters is triggered by that character; any other
 * completion is invoked.
 */
internal fun createCompletionParams(lspServer: LspServerImpl, file: VirtualFile, document: Document, offset: Int, isAutoPopup: Boolean): CompletionParams {
  val triggerCharacters = lspServer.serverCapabilities?.completionProvider?.triggerCharacters ?: emptyList()
  // At offset 0 there is no previous character, so completion there is always Invoked.
  val previousChar = if (offset > 0) document.charsSequence[offset - 1].toString() else null
  // previousChar is a single character, so only one-character trigger strings can match.
  val context = if (isAutoPopup && previousChar != null && previousChar in triggerCharacters) {
    CompletionContext(CompletionTriggerKind.TriggerCharacter, previousChar)
  }
  else {
    CompletionContext(CompletionTriggerKind.Invoked)
  }
  return CompletionParams(lspServer.getDocumentIdentifier(file), document.getLsp4jPosition(offset), context)
}
