// Stand-in for the host platform: builds HTML.
package com.intellij.openapi.util.text

class HtmlBuilder {
  private val text = StringBuilder()

  fun append(value: String): HtmlBuilder = apply { text.append(HtmlChunk.text(value)) }
  fun append(chunk: HtmlChunk): HtmlBuilder = apply { text.append(chunk) }
  fun br(): HtmlBuilder = apply { text.append("<br/>") }
  fun wrapWith(chunk: HtmlChunk): HtmlChunk = HtmlChunk.raw(chunk.wrap(text.toString()))
  override fun toString(): String = text.toString()
}
