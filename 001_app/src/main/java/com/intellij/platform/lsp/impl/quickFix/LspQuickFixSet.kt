package com.intellij.platform.lsp.impl.quickFix

import com.intellij.codeInsight.intention.IntentionAction
import com.intellij.openapi.fileEditor.FileDocumentManager
import com.intellij.openapi.vfs.VirtualFile
import com.intellij.platform.lsp.impl.LspServerImpl
import org.eclipse.lsp4j.CodeAction
import org.eclipse.lsp4j.CodeActionContext
import org.eclipse.lsp4j.CodeActionKind
import org.eclipse.lsp4j.CodeActionParams
import org.eclipse.lsp4j.Command
import org.eclipse.lsp4j.Diagnostic

/**
 * The quick fixes a server offers for one diagnostic: its `quickfix` code actions over the diagnostic's range.
 */
internal class LspQuickFixSet(private val lspServer: LspServerImpl, private val file: VirtualFile, private val diagnostic: Diagnostic) {
  /**
   * Asked on first access only; later reads reuse the same list.
   */
  val quickFixes: List<IntentionAction> by lazy { requestQuickFixes() }

  private fun requestQuickFixes(): List<IntentionAction> {
    // A file with no document gets no fixes and sends no request.
    if (FileDocumentManager.getInstance().getDocument(file) == null) return emptyList()
    // The context carries only this diagnostic and asks only for quickfix actions.
    val context = CodeActionContext(listOf(diagnostic), listOf(CodeActionKind.QuickFix))
    val params = CodeActionParams(lspServer.getDocumentIdentifier(file), diagnostic.range, context)
    // A null answer gives no fixes.
    val actions = lspServer.sendRequestSync { it.textDocumentService.codeAction(params) } ?: return emptyList()
    // Left is a bare Command, so it has no code action. A Right code action with disabled set is
    // dropped. Otherwise its command may be null.
    return actions.mapNotNull { either ->
      if (either.isLeft) LspQuickFix(either.left.title, either.left, null)
      else either.right.takeIf { it.disabled == null }?.let { LspQuickFix(it.title, it.command, it) }
    }
  }

  /**
   * A fix named by the server's title; it holds the command or code action the server gave for it.
   */
  class LspQuickFix(override val text: String, val command: Command?, val codeAction: CodeAction?) : IntentionAction
}
