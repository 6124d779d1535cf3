/*
 * Loads the one detector registered for table data types and checks how it classifies outputs.
 * Plain text is told apart as a Polars Series or pandas Series, HTML as a pandas frame or no type,
 * and notebook JSON outputs as Polars frames or PySpark tables.
 */
package com.intellij.scientific.py.tables

import com.fasterxml.jackson.databind.ObjectMapper
import com.fasterxml.jackson.databind.node.ObjectNode
import com.intellij.openapi.application.ApplicationManager
import com.intellij.scientific.tables.api.DSTableDataType
import com.intellij.scientific.tables.api.TableDataTypeDetector
import org.junit.jupiter.api.Assertions.assertEquals
import org.junit.jupiter.api.Assertions.assertNull
import org.junit.jupiter.api.Test

class PythonTableDataTypeDetectorTest {
  /**
   * Parses JSON text into an ObjectNode; the cast fails if the text is not a JSON object.
   */
  private fun json(text: String) = ObjectMapper().readTree(text) as ObjectNode

  @Test
  fun `the registered detector tells Polars, pandas and PySpark output apart`() {
    val application = ApplicationManager.getApplication()
    // single() fails the test unless exactly one bean is registered on the point.
    val detector = application.extension(application.extensionBeans("com.intellij.scientific.tableDataTypeDetector").single()) as TableDataTypeDetector

    assertEquals(DSTableDataType.POLARS_SERIES, detector.detectTableType("shape: (3,)\nSeries: 'a' [i64]\n[1, 2, 3]"))
    assertEquals(DSTableDataType.PANDAS_SERIES, detector.detectTableType("0    1\n1    2\ndtype: int64\n"))
    assertEquals(DSTableDataType.PANDAS_DATA_FRAME, detector.detectTableType("""<table border="1" class="dataframe"><tr><td>1</td></tr></table>"""))
    // Two dataframe tables in one text give no type at all.
    assertNull(detector.detectTableType("""<table class="dataframe"></table><table class="dataframe"></table>"""))

    val polars = json("""{"text/plain": "shape: (2, 1)", "text/html": ["<small>shape: (2, 1)</small>", "<table class=\"dataframe\"><thead><tr><th>a</th></tr></thead></table>"]}""")
    // The HTML list starts with a "shape: (2, 1)" line before the table, which sets the Polars
    // frame apart from a pandas one.
    assertEquals(DSTableDataType.POLARS_DATA_FRAME, detector.detectTableType(polars, true))
    val spark = json("""{"name": "stdout", "output_type": "stream", "text": ["+---+---+\n", "|  a|  b|\n", "+---+---+\n", "|  1|  2|\n", "+---+---+\n", "\n"]}""")
    // A stream output whose text lines draw a "+---+" bordered grid is read as a PySpark table.
    assertEquals(DSTableDataType.PYSPARK_TABLE, detector.detectTableType(spark, true))
  }
}
