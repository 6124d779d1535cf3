package com.jetbrains.rdserver.codeInsight

import com.intellij.openapi.editor.Editor
import com.intellij.psi.PsiFile
import com.jetbrains.rd.ide.model.HyperlinkHighlightingArgs
import com.jetbrains.rd.ide.model.HyperlinkHighlightingResultBase

/** Finds what the client's Ctrl-hover over code points at. */
interface BackendHyperlinkFetcher {
  /**
   * A suspend function, so a fetch can wait without blocking the caller's thread.
   */
  suspend fun fetch(editor: Editor, psiFile: PsiFile, args: HyperlinkHighlightingArgs): HyperlinkHighlightingResultBase?
}
