// Stand-in for the host platform: links in consoles.
package com.intellij.execution.impl

import com.intellij.openapi.editor.impl.DocumentImpl

object EditorHyperlinkSupport {
  /** The text of a line, with its line break when [includeEol] and there is one. */
  @JvmStatic fun getLineText(document: DocumentImpl, line: Int, includeEol: Boolean): String {
    val end = document.getLineEndOffset(line)
    return document.text.substring(document.getLineStartOffset(line), if (includeEol && end < document.text.length) end + 1 else end)
  }
}
