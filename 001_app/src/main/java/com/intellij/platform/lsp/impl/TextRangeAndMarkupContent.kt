package com.intellij.platform.lsp.impl

import com.intellij.openapi.fileEditor.FileDocumentManager
import com.intellij.openapi.util.TextRange
import com.intellij.openapi.vfs.VirtualFile
import com.intellij.platform.lsp.util.getRangeInDocument
import org.eclipse.lsp4j.Hover
import org.eclipse.lsp4j.MarkupContent
import org.eclipse.lsp4j.MarkupKind

/**
 * A hover answer: its text, and the range of the document it is about.
 */
class TextRangeAndMarkupContent(val textRange: TextRange, val markupContent: MarkupContent) {
  companion object {
    /**
     * Without a range from the server, the answer is about the hovered offset only.
     * Plain strings and marked code blocks of the older hover form become one markdown text.
     */
    fun fromHover(hover: Hover, file: VirtualFile, offset: Int): TextRangeAndMarkupContent {
      val document = FileDocumentManager.getInstance().getDocument(file)
      // Having no document, or a range that does not map into it, also falls back to the empty
      // range at offset.
      val textRange = hover.range?.let { range -> document?.let { getRangeInDocument(it, range) } } ?: TextRange(offset, offset)
      val contents = hover.contents
      val markupContent = if (contents.isRight) {
        contents.right
      }
      else {
        // Parts are joined by a blank line. A marked string with language "ts" and value "x:
        // number" becomes a fenced ts block holding "x: number".
        MarkupContent(MarkupKind.MARKDOWN, contents.left.joinToString("\n\n") {
          if (it.isLeft) it.left else "```${it.right.language}\n${it.right.value}\n```"
        })
      }
      return TextRangeAndMarkupContent(textRange, markupContent)
    }
  }
}
