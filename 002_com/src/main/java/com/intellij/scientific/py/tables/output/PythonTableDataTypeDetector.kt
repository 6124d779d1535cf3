/*
 * Classifies a notebook output, or its raw text, as one of the table types by pattern-matching its
 * plain-text and HTML forms, and returns null when nothing matches. Both detectTableType overloads
 * try their checks in a fixed order and return the first hit, so an earlier check wins when output
 * fits several shapes. Most object checks also require hasOutputInCurrentSession and a node with
 * one or two entries, then reuse the string predicates. NumPy, rec-array, eager and torch tensor
 * matches yield a type only while the numpyTorchTensorflowDisplayAsTable setting is on. The
 * PySpark check reads stream fields and trims the node's text array in place.
 */
package com.intellij.scientific.py.tables.output

import com.fasterxml.jackson.databind.JsonNode
import com.fasterxml.jackson.databind.node.ArrayNode
import com.fasterxml.jackson.databind.node.ObjectNode
import com.intellij.scientific.py.tables.providers.polars.PyPolarsBaseProvider.PolarsBaseUtils
import com.intellij.scientific.tables.api.DSTableDataType
import com.intellij.scientific.tables.api.TableDataTypeDetector
import com.intellij.scientific.tables.settings.DSTablesSettingsState
import com.intellij.util.text.allOccurrencesOf

class PythonTableDataTypeDetector : TableDataTypeDetector {

  /**
   * Polars series must come before Polars frame, because isPolarsSeries also requires
   * extractFrameInfo on the HTML and would otherwise be reported as a frame. The PySpark and the
   * DataFrame checks don't look at hasOutputInCurrentSession.
   */
  override fun detectTableType(dataObject: ObjectNode, hasOutputInCurrentSession: Boolean): DSTableDataType? {
    return when {
      isPolarsSeries(dataObject) -> DSTableDataType.POLARS_SERIES
      isPolarsDataFrame(dataObject) -> DSTableDataType.POLARS_DATA_FRAME
      isPandasDataFrame(dataObject) -> DSTableDataType.PANDAS_DATA_FRAME
      isPandasSeries(dataObject, hasOutputInCurrentSession) -> DSTableDataType.PANDAS_SERIES
      // When a setting-gated branch returns null, the when expression ends there, so later checks
      // are not tried for that output.
      isNumpyArray(dataObject, hasOutputInCurrentSession) -> doShowNumpyArrayAsTable()
      isNumpyRecArray(dataObject, hasOutputInCurrentSession) -> doShowNumpyRecArrayAsTable()
      isEagerTensor(dataObject, hasOutputInCurrentSession) -> doShowEagerTensorAsTable()
      isResourceVariable(dataObject, hasOutputInCurrentSession) -> DSTableDataType.RESOURCE_VARIABLE
      isSparseTensor(dataObject, hasOutputInCurrentSession) -> DSTableDataType.SPARSE_TENSOR
      isTorchTensor(dataObject, hasOutputInCurrentSession) -> doShowTorchTensorAsTable()
      isPySparkTableData(dataObject) -> DSTableDataType.PYSPARK_TABLE
      isDatasetTableData(dataObject, hasOutputInCurrentSession) -> DSTableDataType.HF_DATASET
      else -> null
    }
  }

  /**
   * Works on a single string with no session flag and no PySpark check; isPandasDataFrameText
   * reads the string as HTML.
   */
  override fun detectTableType(data: String?): DSTableDataType? {
    if (data == null) return null
    return when {
      isPolarsSeriesText(data) -> DSTableDataType.POLARS_SERIES
      PolarsBaseUtils.extractFrameInfo(data) != null -> DSTableDataType.POLARS_DATA_FRAME
      isPandasDataFrameText(data) -> DSTableDataType.PANDAS_DATA_FRAME
      isPandasSeriesText(data) -> DSTableDataType.PANDAS_SERIES
      isNumpyArrayText(data) -> doShowNumpyArrayAsTable()
      isNumpyRecArrayText(data) -> doShowNumpyRecArrayAsTable()
      isEagerTensorText(data) -> doShowEagerTensorAsTable()
      isResourceVariableText(data) -> DSTableDataType.RESOURCE_VARIABLE
      isSparseTensorText(data) -> DSTableDataType.SPARSE_TENSOR
      isTorchTensorText(data) -> doShowTorchTensorAsTable()
      isDatasetText(data) -> DSTableDataType.HF_DATASET
      else -> null
    }
  }

  /**
   * The setting is read on every call, so a change applies to the next detection.
   */
  private fun doShowNumpyArrayAsTable(): DSTableDataType? {
    return if (DSTablesSettingsState.getInstance().numpyTorchTensorflowDisplayAsTable)
      DSTableDataType.NUMPY_ARRAY
    else null
  }

  private fun doShowNumpyRecArrayAsTable(): DSTableDataType? {
    return if (DSTablesSettingsState.getInstance().numpyTorchTensorflowDisplayAsTable)
      DSTableDataType.NUMPY_RECARRAY
    else null
  }

  private fun doShowEagerTensorAsTable(): DSTableDataType? {
    return if (DSTablesSettingsState.getInstance().numpyTorchTensorflowDisplayAsTable)
      DSTableDataType.EAGER_TENSOR
    else null
  }

  private fun doShowTorchTensorAsTable(): DSTableDataType? {
    return if (DSTablesSettingsState.getInstance().numpyTorchTensorflowDisplayAsTable)
      DSTableDataType.TORCH_TENSOR
    else null
  }

  /**
   * The HTML Colab series pattern is consulted only when a plain-text form exists and fails the
   * text check.
   */
  private fun isPandasSeries(dataObject: ObjectNode, hasOutputInCurrentSession: Boolean) =
    hasOutputInCurrentSession &&
    (dataObject.size() == 1 || dataObject.size() == 2) &&
    dataObject.getTextPlain()?.let { isPandasSeriesText(it) || dataObject.getTextHtml()?.let(::isColabPandasSeriesText) == true } == true

  private fun isPandasSeriesText(text: String?): Boolean {
    if (text == null) return false
    // Empty lines are dropped, so a trailing newline doesn't shift which line counts as last.
    val textLines = text.lines().toMutableList().apply { removeAll { it.isEmpty() } }
    if (textLines.size < 2) return false
    val firstLine = textLines.first()
    if (firstLine.startsWith("<bound method")) {
      // .values, .dtype, etc.
      return false
    }
    // Example: an extension array prints "<IntegerArray>" then "[1, 2]" and is rejected; a first
    // and second line that both lack spaces, such as a bare name, are rejected too.
    if (!firstLine.contains(" ")) {
      // extension array output
      if (firstLine.endsWith("Array>") && textLines[1].contains("[")) return false
      // .name output
      if (!textLines[1].contains(" ")) return false
    }
    val lastLine: String =
      textLines.last().let {
        // categorical output lists the categories after the dtype line
        if (it.contains("Categories"))
          // Example: last line "Categories (2, object): ['a', 'b']" makes the preceding "dtype:
          // category" line the one tested; the size check above ensures that line exists.
          textLines[textLines.size - 2]
        else
          it
      }
    // Example: "Name: x, dtype: int64" passes; "dtype: datetime64[ns]" has a bracket but passes
    // through the datetime exception.
    return lastLine.contains("dtype:")
           // brackets in the dtype line are only accepted for datetime, timedelta, period and sparse dtypes
           && (listOf(")", "]", "}").none { lastLine.contains(it) }
               || listOf("datetime", "timedelta", "period", "Sparse").any { lastLine.contains(it) })
  }

  private fun isDatasetTableData(dataObject: ObjectNode, hasOutputInCurrentSession: Boolean) =
    hasOutputInCurrentSession && dataObject.getTextPlain()?.let(::isDatasetText) == true

  /**
   * Datasets with no features or zero rows are not shown as tables.
   */
  private fun isDatasetText(text: String?) =
    text != null &&
    text.startsWith("Dataset({")
    && !text.contains("features: []")
    && !text.contains("num_rows: 0")

  private fun isEagerTensor(dataObject: ObjectNode, hasOutputInCurrentSession: Boolean) =
    hasOutputInCurrentSession &&
    dataObject.size() == 1 &&
    dataObject.getTextPlain()?.let(::isEagerTensorText) == true

  /**
   * Only 2-D tensors match: the text must hold "array([[" but not "array([[[".
   */
  private fun isEagerTensorText(text: String?) =
    text != null &&
      (text.startsWith("<tf.Tensor"))
    && text.contains("array([[")
    && !text.contains("array([[[")

  private fun isResourceVariable(dataObject: ObjectNode, hasOutputInCurrentSession: Boolean) =
    hasOutputInCurrentSession &&
    dataObject.size() == 1 &&
    dataObject.getTextPlain()?.let(::isResourceVariableText) == true

  private fun isResourceVariableText(text: String?) =
    text != null &&
    text.startsWith("<tf.Variable") &&
    text.contains("array([[") &&
    !text.contains("array([[[")

  private fun isSparseTensor(dataObject: ObjectNode, hasOutputInCurrentSession: Boolean) =
    hasOutputInCurrentSession &&
    dataObject.size() == 1 &&
    dataObject.getTextPlain()?.let(::isSparseTensorText) == true

  private fun isSparseTensorText(text: String?) =
    text != null &&
    text.startsWith("SparseTensor(") &&
    text.contains("indices=") &&
    text.contains("values=") &&
    text.contains("dense_shape=")

  private fun isTorchTensor(dataObject: ObjectNode, hasOutputInCurrentSession: Boolean) =
    hasOutputInCurrentSession &&
    dataObject.size() == 1 &&
    dataObject.getTextPlain()?.let(::isTorchTensorText) == true

  /**
   * A 3-D tensor prints "tensor([[[" and is excluded, leaving 2-D tensors only.
   */
  private fun isTorchTensorText(text: String?) =
    text != null &&
    text.startsWith("tensor([[") &&
    !text.startsWith("tensor([[[")

  private fun isNumpyArray(dataObject: ObjectNode, hasOutputInCurrentSession: Boolean) =
    hasOutputInCurrentSession &&
    dataObject.size() == 1 &&
    dataObject.getTextPlain()?.let(::isNumpyArrayText) == true

  /**
   * Accepts a 2-D array "array([[1, 2]..." or a structured array "array([(1, 2.0)..."; nested
   * forms starting "array([[[" or "array([[(" are rejected.
   */
  private fun isNumpyArrayText(text: String?) =
    text != null &&
    (text.startsWith("array([[") || text.startsWith("array([(")) &&
    !text.startsWith("array([[[")
    && !text.startsWith("array([[(")

  private fun isNumpyRecArray(dataObject: ObjectNode, hasOutputInCurrentSession: Boolean) =
    hasOutputInCurrentSession &&
    dataObject.size() == 1 &&
    dataObject.getTextPlain()?.let(::isNumpyRecArrayText) == true

  /**
   * Only one bracket level is accepted, so "rec.array([[" is rejected.
   */
  private fun isNumpyRecArrayText(text: String?) =
    text != null &&
    text.startsWith("rec.array([") &&
    !text.startsWith("rec.array([[")

  private fun isPandasDataFrame(dataObject: ObjectNode) =
    dataObject.getTextPlain() != null &&
    dataObject.getTextHtml()?.let(::isPandasDataFrameText) == true

  /**
   * A frame is recognised when extractFrameInfo returns something for the HTML; a plain-text form
   * must also be present.
   */
  private fun isPolarsDataFrame(dataObject: ObjectNode) =
    dataObject.getTextPlain() != null &&
    dataObject.getTextHtml()?.let(PolarsBaseUtils::extractFrameInfo) != null

  private fun isPolarsSeries(dataObject: ObjectNode) =
    dataObject.getTextHtml()?.let { textHtml ->
      dataObject.getTextPlain()?.let {
        // Both conditions must hold: the text header marks a series, and the HTML must still parse
        // as frame info.
        isPolarsSeriesText(it) && PolarsBaseUtils.extractFrameInfo(textHtml) != null
      }
    } == true

  private fun isPolarsSeriesText(text: String): Boolean {
    // Only the first two lines matter: the first starts with "shape" and the second with "Series".
    val textLines = text.split("\n")
    if (textLines.size < 2) return false
    return textLines[0].startsWith("shape") &&
           textLines[1].startsWith("Series")
  }

  private fun isPandasDataFrameText(html: String): Boolean {
    // Output with more than one "<table" substring, or none, is never a DataFrame.
    val isSingleTable = html.allOccurrencesOf("<table").count() == 1
    if (!isSingleTable) return false
    // A single table is a DataFrame unless it's a Pandas Series
    if (isColabPandasDataFrameText(html)) return true
    if (isColabPandasSeriesText(html)) return false
    // Progress bars or scripts exclude the HTML, and the text must contain "dataframe" somewhere,
    // such as in a class attribute.
    return !(html.contains("<progress") || html.contains("<script")) && html.contains("dataframe")
  }

  private fun isColabPandasDataFrameText(html: String) =
    html.contains("colab-df-container")
    && html.contains("dataframe")
    && !html.contains("<progress")

  @Suppress("RegExpRedundantEscape")
  private fun isColabPandasSeriesText(html: String): Boolean {
    // Whitespace runs collapse to one space so the patterns below see uniform spacing.
    val normalizedHtml = html.replace("\\s+".toRegex(), " ")
    // The HTML must contain a label whose bold text is "dtype:", ignoring case.
    if (!"""<label[^>]*>\s*<b>\s*dtype:\s*</b>""".toRegex(RegexOption.IGNORE_CASE).containsMatchIn(normalizedHtml)) return false
    // header row with empty cells followed by the "0" column, optionally a second row of index names
    val headerPattern = """<thead[^>]*>\s*<tr[^>]*>\s*(?:<th[^>]*>\s*</th>\s+)+<th[^>]*>\s*0\s*</th>\s*</tr>(?:\s*<tr[^>]*>\s*(?:<th[^>]*>.*?</th>\s+)+<th[^>]*>\s*</th>\s*</tr>)?\s*</thead>"""
    // The header must be one or more empty th cells followed by a th holding "0", optionally with
    // a second row of names ending in an empty th.
    if (!headerPattern.toRegex(setOf(RegexOption.IGNORE_CASE, RegexOption.DOT_MATCHES_ALL))
        .containsMatchIn(normalizedHtml)) return false
    // The body needs a row with one th index cell followed by exactly one td value cell.
    val bodyRowPattern = """<tbody[^>]*>.*?<tr[^>]*>\s*<th[^>]*>.*?</th>\s*<td[^>]*>.*?</td>\s*</tr>.*?</tbody>"""
    return bodyRowPattern.toRegex(setOf(RegexOption.IGNORE_CASE, RegexOption.DOT_MATCHES_ALL)).containsMatchIn(normalizedHtml)
  }

  private fun isPySparkTableData(dataObject: ObjectNode): Boolean {
    // Only stdout stream outputs are considered.
    if (dataObject["name"]?.asText() != "stdout") return false
    if (dataObject["output_type"]?.asText() != "stream") return false
    val textArray = dataObject["text"] as? ArrayNode ?: return false
    if (textArray.isEmpty) return false

    textArray.removeLastIf { it.asText() == "\n" }
    // At least four lines must remain for the border and header lines.
    if (textArray.size() < 4) return false
    // Example: "+---+---+" gives '+' positions 0, 4 and 8; dropping the last leaves [0, 4], the
    // column starts each line must share.
    val delimiterCoordinates = textArray[0].asText().mapIndexedNotNull { index, c ->
                                 if (c == '+') index else null
                               }
                                 // Drop the last '+' character
                                 .dropLast(1)
    // A first line with fewer than two '+' characters yields no positions and is rejected.
    if (delimiterCoordinates.isEmpty()) return false

    // A trailing "only showing top" footer doesn't follow the grid, so it is removed before the
    // column check.
    textArray.removeLastIf { it.asText().startsWith("only showing top") }

    // Blank lines are skipped; every other line must reach each position and have '+' or '|'
    // there, so "|  1|  2|" passes at 0 and 4.
    return textArray.map { it.asText() }
      .filterNot { it.isBlank() }
      .all { line ->
        delimiterCoordinates.all { index -> index < line.length && (line[index] == '+' || line[index] == '|') }
      }
  }
}
