package com.intellij.scientific.py.tables.inspections.utils

import com.intellij.scientific.tables.api.DSTableDataType
import com.intellij.scientific.tables.panel.DSTableImpl

/** Tells which tables the inspections can run on: pandas and Polars data frames. */
object TableInspectionSupportService {
  private val SUPPORTED_TYPES = setOf(DSTableDataType.PANDAS_DATA_FRAME, DSTableDataType.POLARS_DATA_FRAME)

  /**
   * A table whose type is still null is not supported.
   */
  fun canRunInspection(table: DSTableImpl): Boolean = table.dataFrameInfo.tableType in SUPPORTED_TYPES
}
