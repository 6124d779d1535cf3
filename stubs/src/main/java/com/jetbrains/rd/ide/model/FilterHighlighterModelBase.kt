// Stand-in for the rd protocol models: a highlight or link found in console text.
package com.jetbrains.rd.ide.model

abstract class FilterHighlighterModelBase(val attributesKey: String, val id: Long, val properties: HighlighterProperties, val start: Int, val end: Int)

/** How a highlighter draws. */
class HighlighterProperties(val layer: Int)

class FilterHighlighterModel(attributesKey: String, id: Long, properties: HighlighterProperties, start: Int, end: Int) :
  FilterHighlighterModelBase(attributesKey, id, properties, start, end)

class FilterHyperlinkModel(val hasHover: Boolean, attributesKey: String, id: Long, properties: HighlighterProperties, start: Int, end: Int) :
  FilterHighlighterModelBase(attributesKey, id, properties, start, end) {
  override fun equals(other: Any?): Boolean = other is FilterHyperlinkModel && other.id == id && other.start == start && other.end == end
  override fun hashCode(): Int = id.hashCode()
}
