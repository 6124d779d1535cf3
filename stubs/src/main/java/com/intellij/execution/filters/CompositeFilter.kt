// Stand-in for the host platform: all filters of a project as one.
package com.intellij.execution.filters

import com.intellij.openapi.editor.Document
import com.intellij.openapi.project.Project

class CompositeFilter(val project: Project, private val filters: List<Filter>) : Filter {
  override fun applyFilter(line: String, entireLength: Int): Filter.Result? =
    filters.flatMap { it.applyFilter(line, entireLength)?.resultItems.orEmpty() }.takeIf { it.isNotEmpty() }?.let { Filter.Result(it) }

  override fun shouldRunHeavy(): Boolean = filters.any { it.shouldRunHeavy() }

  override fun applyHeavyFilter(document: Document, startOffset: Int, startLineNumber: Int, consumer: (Filter.Result) -> Unit) =
    filters.filter { it.shouldRunHeavy() }.forEach { it.applyHeavyFilter(document, startOffset, startLineNumber, consumer) }
}
