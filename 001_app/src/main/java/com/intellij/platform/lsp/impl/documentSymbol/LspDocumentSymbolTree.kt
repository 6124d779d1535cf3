package com.intellij.platform.lsp.impl.documentSymbol

import org.eclipse.lsp4j.DocumentSymbol
import org.eclipse.lsp4j.Position
import org.eclipse.lsp4j.Range
import org.eclipse.lsp4j.SymbolInformation

/**
 * Builds the symbol tree from the flat symbols of the older `documentSymbol` answer: a symbol is a child of the
 * smallest symbol before it whose range holds its range.
 */
internal fun asDocumentSymbolTree(symbols: List<SymbolInformation>): List<DocumentSymbol> {
  val roots = mutableListOf<DocumentSymbol>()
  val open = ArrayDeque<DocumentSymbol>()
  // Sorted by start, with longer ranges first, so a container comes before what it holds. Equal
  // ranges keep input order, because the sort is stable.
  val sorted = symbols.sortedWith(compareBy<SymbolInformation>({ it.location.range.start.line }, { it.location.range.start.character })
                                    .thenByDescending { it.location.range.end.line }
                                    .thenByDescending { it.location.range.end.character })
  for (symbol in sorted) {
    val range = symbol.location.range
    // A flat symbol has one range, so it also serves as the selection range.
    val documentSymbol = DocumentSymbol(symbol.name, symbol.kind, range, range, symbol.containerName).apply {
      children = mutableListOf()
      tags = symbol.tags
    }
    // Drops the open symbols that do not hold this range; since starts are sorted, the last one
    // left is the smallest container.
    while (open.isNotEmpty() && !open.last().range.contains(range)) open.removeLast()
    if (open.isEmpty()) roots.add(documentSymbol) else open.last().children.add(documentSymbol)
    open.addLast(documentSymbol)
  }
  return roots
}

private fun Position.isNotAfter(other: Position) = line < other.line || line == other.line && character <= other.character

/**
 * Inclusive at both ends, so an equal range counts as contained: 0:0–10:0 holds both 2:0–4:0 and
 * 0:0–10:0.
 */
private fun Range.contains(other: Range) = start.isNotAfter(other.start) && other.end.isNotAfter(end)
