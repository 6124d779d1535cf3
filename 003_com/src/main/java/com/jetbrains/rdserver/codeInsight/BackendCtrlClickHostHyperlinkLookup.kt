/*
 * Finds the PSI file behind the editor inside a read action, then asks each registered fetcher in
 * extension order for a ctrl-click highlighting result for the given args.
 */
package com.jetbrains.rdserver.codeInsight

import com.intellij.openapi.application.readAction
import com.intellij.openapi.editor.Editor
import com.intellij.openapi.editor.ex.EditorEx
import com.intellij.psi.PsiFile
import com.intellij.psi.PsiManager
import com.jetbrains.rd.ide.model.HyperlinkHighlightingArgs
import com.jetbrains.rd.ide.model.HyperlinkHighlightingResultBase

internal class BackendCtrlClickHostHyperlinkLookup(
  private val editor: Editor?,
  private val host: BackendCtrlClickHost,
  private val args: HyperlinkHighlightingArgs
) {
  suspend fun lookup(): HyperlinkHighlightingResultBase? {
    // Yields null when there is no editor, it is not an EditorEx, or it has no virtual file.
    val file: PsiFile? = readAction {
      val fvEditor = editor as? EditorEx ?: return@readAction null
      val vFile = fvEditor.virtualFile ?: return@readAction null
      PsiManager.getInstance(host.session.project).findFile(vFile)
    }
    val editor = this.editor
    if (editor == null || file == null) return null
    // the first fetcher that yields a result wins
    for (fetcher in BackendCtrlClickHost.EP_NAME.extensionList) {
      return fetcher.fetch(editor, file, args) ?: continue
    }
    // Reached when no fetcher returns a result or none are registered.
    return null
  }

}
