/*
 * Computes the ctrl-click hint for an offset inside a read action, turning the request mode into
 * an IntelliJ mode and replying with a highlighted range plus its hint text.
 */
package com.jetbrains.rdserver.codeInsight

import com.intellij.codeInsight.navigation.getCtrlMouseData
import com.intellij.openapi.application.readAction
import com.intellij.openapi.editor.Editor
import com.intellij.openapi.project.IndexNotReadyException
import com.intellij.psi.PsiFile
import com.jetbrains.rd.ide.model.HyperlinkHighlightingArgs
import com.jetbrains.rd.ide.model.HyperlinkHighlightingResult
import com.jetbrains.rd.ide.model.HyperlinkHighlightingResultBase
import com.jetbrains.rdserver.toRdTextRange
import org.jetbrains.annotations.ApiStatus

@ApiStatus.Internal
class BackendHyperlinkFetcherImpl : BackendHyperlinkFetcher {
  override suspend fun fetch(
    editor: Editor,
    psiFile: PsiFile,
    args: HyperlinkHighlightingArgs
  ): HyperlinkHighlightingResultBase? {
    return readAction {
      try {
        // Modes with no IntelliJ counterpart give no result.
        val mode = args.mode.toIntelliJ() ?: return@readAction null

        val data = getCtrlMouseData(mode, editor, psiFile, args.offset) ?: return@readAction null
        val text = data.hintText ?: return@readAction null

        // Only the first of the data's ranges is sent.
        HyperlinkHighlightingResult(
          data.ranges[0].toRdTextRange(),
          text
        )
      }
      catch (_: IndexNotReadyException) {
        // The caller gets the dumb-mode result instead of null, so the lookup loop stops at this
        // fetcher.
        createDumbModeHyperlinkResult()
      }
    }
  }
}
