/*
 * Feeds pandas-style text to the three parsers and checks what they return.
 * parseDynamicDataFrameInfo splits the info reply into a shape and column names and types.
 * parseTableHtmlToData and parseTableCsvToData turn table text into columns of cells. Session
 * error text is checked to come out as table data exceptions.
 */
package com.intellij.scientific.py.tables

import com.intellij.scientific.py.tables.commands.parseDynamicDataFrameInfo
import com.intellij.scientific.py.tables.commands.parseTableCsvToData
import com.intellij.scientific.py.tables.commands.parseTableHtmlToData
import com.intellij.scientific.tables.api.DSTableDataType
import com.intellij.scientific.tables.api.DataId
import com.intellij.scientific.tables.utils.exceptions.DSTableDataException
import com.intellij.scientific.tables.utils.exceptions.DSTableRateExceededException
import org.junit.jupiter.api.Assertions.assertEquals
import org.junit.jupiter.api.Test
import org.junit.jupiter.api.assertThrows

class PyTableParserTest {
  /**
   * The first th is empty because it heads the index column, so every column list below starts
   * with the index.
   */
  private val header = """<table class="dataframe"><thead><tr><th></th><th>name</th><th>age</th></tr></thead>"""

  @Test
  fun `pandas output becomes the frame's shape and its columns of cells`() {
    val info = parseDynamicDataFrameInfo(
      "<class 'pandas.core.frame.DataFrame'>__pydev_val__(2, 2)__pydev_val__$header<tbody><tr><th>0</th><td>x</td><td>1</td></tr></tbody></table>" +
      "__pydev_val__int64__pydev_table_column_type_val__object__pydev_table_column_type_val__int64", DSTableDataType.PANDAS_DATA_FRAME)
    // Both lists include the index column; the dtype list carries one entry more than the two
    // named columns.
    assertEquals(listOf("", "name", "age"), info.columnNames)
    assertEquals(listOf("int64", "object", "int64"), info.columnTypes)
    // The shape (2, 2) reads as rows then columns: "2 rows × 2 cols".
    assertEquals("2 rows × 2 cols", info.dim)

    val html = parseTableHtmlToData(DataId("df"), "$header<tbody><tr><th>0</th><td>Ann</td><td>31</td></tr><tr><th>1</th><td>Bo &amp; Co</td><td>7</td></tr></tbody></table>")
    // Cells are grouped by column, and HTML entities are decoded: "Bo &amp; Co" becomes "Bo & Co".
    assertEquals(listOf(listOf("0", "1"), listOf("Ann", "Bo & Co"), listOf("31", "7")), html.columns)

    val csv = parseTableCsvToData(DataId("df"), "'~name~age\n0~Ann~31\n~~\n1~Bo~'")
    // The single quotes around the text are dropped, the all-empty row "~~" gives no row, and the
    // missing last cell of row 1 reads as "".
    assertEquals(listOf(listOf("0", "1"), listOf("Ann", "Bo"), listOf("31", "")), csv.columns)
  }

  @Test
  fun `errors of the session are reported as table data exceptions`() {
    // The output-rate message gets its own exception subtype, not the plain table data exception.
    assertThrows<DSTableRateExceededException> { parseTableCsvToData(DataId("df"), "IOPub data rate exceeded.") }
    val error = assertThrows<DSTableDataException> { parseTableHtmlToData(DataId("df"), "_jb_get_info_command got exception: <NameError>") }
    // The error message keeps only the text after the prefix, HTML-escaped: <NameError> becomes
    // &lt;NameError&gt;.
    assertEquals("&lt;NameError&gt;", error.message)
    // A list class in the info reply is rejected when a pandas Series is expected.
    assertThrows<DSTableDataException> { parseDynamicDataFrameInfo("<class 'list'>__pydev_val__(2,)__pydev_val__x__pydev_val__y", DSTableDataType.PANDAS_SERIES) }
  }
}
