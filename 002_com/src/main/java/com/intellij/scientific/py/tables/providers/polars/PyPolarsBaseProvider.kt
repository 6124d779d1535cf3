package com.intellij.scientific.py.tables.providers.polars

import com.intellij.scientific.py.tables.commands.getColsFromDocument
import com.intellij.scientific.tables.api.DSDataFrameInfo
import org.jsoup.Jsoup

/** The Polars tables: a Polars frame or series is told from its HTML repr. */
class PyPolarsBaseProvider {
  object PolarsBaseUtils {
    private val SHAPE = Regex("""shape:\s*\((\d+),\s*(\d*)\)""")

    /** The shape and columns of Polars HTML output (`<small>shape: (3, 2)</small><table class="dataframe">…`), else null. */
    fun extractFrameInfo(html: String): DSDataFrameInfo? {
      // Without a shape line, the HTML is not taken as Polars output.
      val shape = SHAPE.find(html) ?: return null
      val doc = Jsoup.parseBodyFragment(html)
      if (doc.selectFirst("table.dataframe") == null) return null
      // Only the text before a header cell's first line break is kept as the column name.
      val columnNames = getColsFromDocument(doc).map { it.substringBefore('\n') }
      // The row count comes from the shape, e.g. 3 for (3, 2). There are no index columns, and the
      // types start unknown.
      return DSDataFrameInfo(shape.groupValues[1].toInt(), 0, columnNames, MutableList(columnNames.size) { null })
    }
  }
}
