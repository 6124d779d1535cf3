package com.intellij.scientific.tables.api

/** Loads a table's shape and rows of one kind of data through a session. */
interface DSTableDataProvider {
  /**
   * The one kind of data this provider loads.
   */
  val type: DSTableDataType

  suspend fun loadDynamicTableDataFrameInfo(commandExecutor: DSTableCommandExecutor, tableVariable: String, textTableOutput: String): DSDataFrameInfo

  /**
   * Loads rows start until end of the table.
   */
  suspend fun loadDynamicTableData(commandExecutor: DSTableCommandExecutor, dataId: DataId, tableVariable: String, format: String?,
                                   start: Int, end: Int): DSTableRawData
}
