package com.intellij.scientific.py.tables.output

import com.fasterxml.jackson.databind.JsonNode
import com.fasterxml.jackson.databind.node.ArrayNode
import com.fasterxml.jackson.databind.node.ObjectNode

/** The `text/plain` of a notebook output's data, its lines joined where stored as a list. */
internal fun ObjectNode.getTextPlain(): String? = mimeText("text/plain")

/** The `text/html` of a notebook output's data, its lines joined where stored as a list. */
internal fun ObjectNode.getTextHtml(): String? = mimeText("text/html")

private fun ObjectNode.mimeText(mimeType: String): String? {
  val value = get(mimeType) ?: return null
  // Notebook files may store text as a list of lines that keep their own newlines, so the lines
  // are joined with nothing between them.
  return if (value.isArray) value.joinToString("") { it.asText() } else value.asText()
}

/** Removes the last elements for as long as they match. */
internal fun ArrayNode.removeLastIf(predicate: (JsonNode) -> Boolean) {
  // Emptiness is checked first, so an empty array is left as it is.
  while (!isEmpty && predicate(get(size() - 1))) remove(size() - 1)
}
