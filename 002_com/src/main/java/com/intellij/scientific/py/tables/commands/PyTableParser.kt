/*
 * Parses table output from a Python process into DSDataFrameInfo metadata and DSTableRawData
 * column lists. For metadata, the command text is split on "__pydev_val__" into four parts: a
 * reported type, a shape, header HTML or column names, and column types. Numpy-like types get
 * generated column names plus an empty index column, while other types read headers from
 * pandas-style HTML. Cell data arrives either as HTML, whose rows are spread into per-column
 * lists, or as '~'-separated CSV, which is turned from rows into columns. Both data paths scan for
 * error markers first, and the dimension text is filled in only after the info object exists.
 */
package com.intellij.scientific.py.tables.commands

import com.intellij.openapi.diagnostic.Logger
import com.intellij.openapi.util.NlsSafe
import com.intellij.openapi.util.text.Strings
import com.intellij.scientific.tables.DSTableBundle
import com.intellij.scientific.tables.api.DSDataFrameInfo
import com.intellij.scientific.tables.api.DSTableDataType
import com.intellij.scientific.tables.api.DSTableRawData
import com.intellij.scientific.tables.api.DataId
import com.intellij.scientific.tables.utils.exceptions.DSTableDataException
import com.intellij.scientific.tables.utils.exceptions.DSTableRateExceededException
import com.opencsv.CSVParserBuilder
import com.opencsv.CSVReaderBuilder
import org.jsoup.Jsoup
import org.jsoup.nodes.Document
import org.jsoup.nodes.Element
import org.jsoup.nodes.TextNode
import org.jsoup.parser.Parser
import java.io.IOException
import java.io.StringReader

private const val TABLE_TYPE_NEXT_VALUE_SEPARATOR = "__pydev_table_column_type_val__"
const val TABLE_OCCURRENCES_COUNT_NEXT_COLUMN_SEPARATOR = "__pydev_table_occurrences_count_next_column__"
const val TABLE_OCCURRENCES_COUNT_NEXT_VALUE_SEPARATOR = "__pydev_table_occurrences_count_next_value__"
const val TABLE_OCCURRENCES_COUNT_DICT_SEPARATOR = "__pydev_table_occurrences_count_dict__"

/**
 * Strips enclosing parentheses, splits on commas and turns any part that is not an integer into 0,
 * so "(3, 4)" gives [3, 4] and "(5,)" gives [5, 0].
 */
private fun parseDataFrameShape(shapeStr: String): List<Int> {
  var shape = shapeStr.trim()
  if (shape.startsWith("(") && shape.endsWith(")")) {
    shape = shape.substring(1, shape.length - 1)
  }
  return shape.split(",").map { it.trim() }.map {
    try {
      it.toInt()
    }
    catch (e: NumberFormatException) {
      0
    }
  }
}

fun parseDynamicDataFrameInfo(text: String, tableType: DSTableDataType): DSDataFrameInfo {
  val typeName = tableType.typeDataWithDocumentation.shortName
  // The short type name picks the parser; dim and tableType are set on the result afterwards, so
  // both parsers leave them untouched.
  val dataFrameInfo = when (typeName) {
    "Tensor", "recarray", "ResourceVariable", "SparseTensor", "ndarray", "EagerTensor" -> parseDataFrameInfoForNumpyBased(text, typeName)
    else -> parseDataFrameInfoForNotNumpyBased(text, typeName)
  }
  setDataFrameDimensionsDynamic(dataFrameInfo)
  dataFrameInfo.tableType = tableType
  return dataFrameInfo
}

fun parseDataFrameInfoForNotNumpyBased(text: String, typeName: String): DSDataFrameInfo {
  val results = splitCommandResultAndCheckContent(text, typeName)
  // Only the first shape value, the row count, is used here, because columns come from the header
  // HTML.
  val rows = parseDataFrameShape(results[1])[0]
  val doc = Jsoup.parseBodyFragment(results[2])
  val columnNames = getColsFromDocument(doc)
  val indexColumnWidth = getIndexColumnWidthFromDocument(doc)
  // The type list must match the header count, which includes index columns; otherwise
  // getColumnTypes falls back to nulls.
  val columnTypes = getColumnTypes(results[3], columnNames.size)

  return DSDataFrameInfo(rows, indexColumnWidth, columnNames, columnTypes)
}

fun parseDataFrameInfoForNumpyBased(text: String, typeName: String): DSDataFrameInfo {
  val results = splitCommandResultAndCheckContent(text, typeName)
  val parseDataFrameShape = parseDataFrameShape(results[1])
  val rows = parseDataFrameShape[0]
  val cols = parseDataFrameShape[1]
  var columnNames: List<String?> = (0 until cols).map(Int::toString)
  // Column names are sent with the same separator as types, so the same splitter is used for both.
  if (results[2] != "None") columnNames = getColumnTypes(results[2], cols)
  columnNames = columnNames.toMutableList()
  // Prepending an empty index name makes shape (3, 2) give ["", "0", "1"], which then expects
  // three type values and counts two data columns.
  columnNames.add(0, "")
  val indexColumnWidth = 1
  val columnTypes = getColumnTypes(results[3], columnNames.size)
  return DSDataFrameInfo(rows, indexColumnWidth, columnNames, columnTypes)
}

private fun splitCommandResultAndCheckContent(text: String, typeName: String): List<String> {
  // The result is split before trimming so the part-count check sees the raw split.
  val results = text.split("__pydev_val__")
  checkRecarrayCaseAndThrowExceptionIfNeeded(results, typeName, text)
  return results.map(String::trim)
}

private fun firstChildToString(el: Element): String? {
  // Only the first child node is read; a text node gives its raw whole text, an element gives its
  // HTML, and entities are unescaped either way.
  val node = el.firstChild() ?: return null
  val s = if (node is TextNode) node.wholeText else node.toString()
  return Parser.unescapeEntities(s, true)
}

private fun getIntAttr(tableElement: Element, attrKey: String): Int {
  val colspan = tableElement.attr(attrKey)
  // A missing or non-numeric attribute counts as 1, while 0 and negative values are returned as
  // they are.
  return if (colspan.isEmpty()) {
    1
  }
  else {
    try {
      colspan.toInt()
    }
    catch (e: NumberFormatException) {
      1
    }
  }
}

/*
 * The reported type is not checked against typeName for recarray,
 * and a reported ndarray type is accepted for any typeName.
 */
private fun checkRecarrayCaseAndThrowExceptionIfNeeded(results: List<String>, typeName: String, text: String) {
  // Anything other than exactly four parts means the command failed, and the whole text goes into
  // the message.
  if (results.size != 4) {
    throw DSTableDataException("Error occurred: $text")
  }
  val typeFromResults = results[0]
  if (!typeFromResults.contains(typeName) && !typeFromResults.contains("ndarray") && !typeName.contains("recarray")) {
    throw DSTableDataException(typeErrorMessage(typeName, text))
  }
}

private fun getIndexColumnWidthFromDocument(tableDocument: Document): Int {
  val rows = tableDocument.select("table.dataframe tbody > tr")
  return if (!rows.isEmpty())
    // The width is the number of th cells in the first body row, since index labels are written as
    // th and values as td.
    rows[0].select("> th").size
  else
  // Default to a single index column
    1
}

fun getColsFromDocument(tableDocument: Document): List<String> {
  val headerRows =
    tableDocument.select("table.dataframe thead tr")
  if (headerRows.isEmpty()) {
    return emptyList()
  }

  var totalCols = 0
  // The total width comes from the first header row alone, with colspans below 1 counted as 1.
  for (th in headerRows.first()!!.select("th")) {
    val span = getIntAttr(th, "colspan")
    totalCols += if (span > 0) span else 1
  }

  if (totalCols == 0) {
    return emptyList()
  }

  val cols: MutableList<MutableList<String>> = ArrayList(totalCols)
  repeat(totalCols) { cols.add(mutableListOf()) }
  // Each header level adds its text to every column it spans, so a row with "A" spanning two
  // columns over a row "x", "y" yields ["A\nx", "A\ny"].
  for (row in headerRows) {
    var headIndex = 0
    for (el in row.select("th")) {
      val integer = getIntAttr(el, "colspan")
      val columnsNum = if (integer > 0) integer else 1
      val value = el.text()
      (0 until columnsNum).forEach {
        cols[headIndex + it].add(value)
      }
      headIndex += columnsNum
    }
  }
  return cols.map { it.joinToString("\n") }
}

private fun getColumnTypes(data: String, numberOfColumns: Int): MutableList<String?> {
  val parts = data.split(TABLE_TYPE_NEXT_VALUE_SEPARATOR)
  if (parts.size == numberOfColumns) {
    return parts.toMutableList()
  }
  else {
    // On a count mismatch the list still has numberOfColumns entries, all null, so callers can
    // index it by column.
    Logger.getInstance(List::class.java).warn("Can't parse DataFrame. Number of columns: $numberOfColumns, number of data type values: ${parts.size}, text to parse: ${data.take(100)}")
    val columnTypes = MutableList<String?>(numberOfColumns) { null }
    return columnTypes
  }
}


fun parseStaticTableHtmlToFrameInfo(@NlsSafe tableHtml: String): DSDataFrameInfo {
  val doc = Jsoup.parseBodyFragment(tableHtml)
  val columnNames = getColsFromDocument(doc)
  // Static HTML carries no types, so every column gets null.
  val columnTypes: MutableList<String?> = MutableList(columnNames.size) { null }
  val indexWidth = getIndexColumnWidthFromDocument(doc)
  val rows = doc.select("table.dataframe tbody > tr").size
  val dataFrameInfo = DSDataFrameInfo(rows, indexWidth, columnNames, columnTypes)
  setDataFrameDimensionsStatic(doc, dataFrameInfo)
  return dataFrameInfo
}

/**
 * Parse html representation of table (pandas style)
 */
fun parseTableHtmlToData(id: DataId, @NlsSafe tableHtml: String): DSTableRawData {
  // Error markers are checked before parsing so that a failure report is not read as a table.
  checkOutputForErrorsAndThrowExceptionIfNeeded(tableHtml)
  val doc = Jsoup.parseBodyFragment(tableHtml)
  val table = doc.selectFirst("table.dataframe")
              ?: throw DSTableDataException("Invalid HTML. No table with class 'dataframe' found.")
  val rows = table.select("tbody > tr")

  val cols = getColsFromDocument(doc)
  val columns: MutableList<MutableList<String>> = MutableList(cols.size) { mutableListOf() }

  rows.forEachIndexed { index, row ->
    var colIndex = 0

    // Columns already padded by an earlier rowspan have an entry for this row, so they are
    // skipped. For example, a row-0 cell with rowspan=2 adds "A" and "" to column 0, so row 1
    // starts at column 1.
    while (columns[colIndex].size >= index + 1) {
      colIndex++
    }

    for (el in row.select("th,td")) {
      columns[colIndex].add(firstChildToString(el) ?: "")
      // Rows covered by a rowspan are filled with empty strings, not with the spanned value.
      repeat(getIntAttr(el, "rowspan") - 1) {
        columns[colIndex].add("")
      }
      colIndex++
    }
  }

  return DSTableRawData(id, columns)
}

fun parseTableCsvToData(id: DataId, csvString: String): DSTableRawData {
  checkOutputForErrorsAndThrowExceptionIfNeeded(csvString)
  // Surrounding whitespace is trimmed first, then single and then double quotes. Each
  // two-character sequence backslash-n or backslash-r gets a real line break after its backslash
  // before reading.
  val parsedData = csvString
    .trim()
    .trim('\'')
    .trim('"')
    .replace("\\n", "\\\n")
    .replace("\\r", "\\\r")

  val rows = mutableListOf<List<String>>()

  try {
    CSVReaderBuilder(StringReader(parsedData))
      .withCSVParser(CSVParserBuilder().withSeparator('~').build())
      .build().use { reader ->
        while (true) {
          val row = reader.readNext() ?: break
          // Null cells become empty strings so that every row holds plain strings.
          rows += row.map { it ?: "" }
        }
      }
  }
  catch (e: IOException) {
    throw DSTableDataException("Error parsing data from table output. Reason: ${e.localizedMessage}", e)
  }

  // The first row is the header: it sets the column count and is dropped. Rows with no non-empty
  // cell are skipped, and short rows are padded, so "a~b", "1~2", "3" gives [["1", "3"], ["2",
  // ""]].
  val columnData = if (rows.isEmpty()) emptyList()
  else {
    val columnCount = rows.first().size
    val nonEmptyDataRows = rows.drop(1).filter { row -> row.isNotEmpty() && row.any { it.isNotEmpty() } }
    List(columnCount) { index ->
      nonEmptyDataRows.map { row -> row.getOrElse(index) { "" } }.toMutableList()
    }
  }

  return DSTableRawData(id, columnData)
}

fun setDataFrameDimensionsDynamic(dataFrameInfo: DSDataFrameInfo) {
  // The column count excludes index columns: names minus indexColumnWidth.
  dataFrameInfo.dim = DSTableBundle.message(
    "ds.table.dimensions.info",
    dataFrameInfo.rows,
    dataFrameInfo.columnNames.size - dataFrameInfo.indexColumnWidth)
}

fun setDataFrameDimensionsStatic(doc: Document, dataFrameInfo: DSDataFrameInfo) {
  // The text of the last paragraph is used as the dimension string, with "columns" shortened to
  // "cols".
  var dimensions = doc.select("p").lastOrNull()?.let(::firstChildToString)
  if (dimensions != null && dimensions.contains("columns")) {
    dimensions = dimensions.replace("columns", "cols")
  }

  // Without such a paragraph, the text is computed the same way as in the dynamic path.
  if (dimensions.isNullOrEmpty()) {
    dimensions = DSTableBundle.message(
      "ds.table.dimensions.info",
      dataFrameInfo.rows,
      dataFrameInfo.columnNames.size - dataFrameInfo.indexColumnWidth)
  }

  dataFrameInfo.dim = dimensions
}

private fun typeErrorMessage(typeName: String, text: String): String {
  // An empty result gets its own message instead of a type mismatch.
  return if (text.isEmpty()) {
    "The Result of Table command is empty"
  }
  else {
    "The Type of the Result isn't a $typeName. Text for parsing: $text"
  }
}

private fun checkOutputForErrorsAndThrowExceptionIfNeeded(output: String) {
  // Rate-limit output gets its own exception type. Both messages are XML-escaped, and the error
  // case keeps only the text after the marker.
  if (output.contains("IOPub data rate exceeded.")) {
    throw DSTableRateExceededException(Strings.escapeXmlEntities(output))
  }
  if (output.contains("_jb_get_info_command got exception: ")) {
    throw DSTableDataException(Strings.escapeXmlEntities(output.substringAfter("_jb_get_info_command got exception: ")))
  }
}
