package com.intellij.scientific.tables.api

/**
 * The shape of a table: its row count, how many leading columns are the index, the column names and types, its dimensions text
 * and the kind of data.
 */
class DSDataFrameInfo(val rows: Int, val indexColumnWidth: Int, val columnNames: List<String?>, val columnTypes: MutableList<String?>) {
  var dim: String? = null
  /**
   * This stays null until the kind is set, and such tables get no inspections.
   */
  var tableType: DSTableDataType? = null
}
