/*
 * Tells whether a highlighter model came from an injection.
 */
package com.intellij.platform.frontend.split.daemon

import com.jetbrains.codeWithMe.model.SyntaxHighlighterModel
import com.jetbrains.rd.ide.model.DefaultHighlighterModel
import com.jetbrains.rd.ide.model.HighlighterModel

fun HighlighterModel.isFromInjection(): Boolean {
  // Only these two model types carry the flag, so any other type or a null info gives false.
  return ((this as? SyntaxHighlighterModel)?.isFromInjection ?: false) ||
         (this as? DefaultHighlighterModel)?.info?.isFromInjection == true
}
