// Stand-in for the host platform: turns the backend's attributed rich text into HTML (the stand-in's text carries no attributes).
package com.jetbrains.rdclient.ui

object RichTextHtmlUtils {
  fun highlightAttributedParts(html: String): String? = html
}
