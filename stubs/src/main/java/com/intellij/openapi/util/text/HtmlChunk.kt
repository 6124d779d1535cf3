// Stand-in for the host platform: a piece of HTML.
package com.intellij.openapi.util.text

class HtmlChunk private constructor(private val html: String, private val tag: String?) {
  fun wrap(content: String): String = if (tag == null) html + content else "<" + tag + ">" + content + "</" + tag + ">"

  override fun toString(): String = html

  companion object {
    fun text(text: String): HtmlChunk =
      HtmlChunk(text.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;"), null)

    fun html(): HtmlChunk = HtmlChunk("", "html")

    fun raw(html: String): HtmlChunk = HtmlChunk(html, null)
  }
}
