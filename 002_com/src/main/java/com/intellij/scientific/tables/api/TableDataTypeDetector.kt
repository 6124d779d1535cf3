package com.intellij.scientific.tables.api

import com.fasterxml.jackson.databind.node.ObjectNode
import com.intellij.openapi.extensions.ExtensionPointName

/** Tells which kind of table a session's output is, from a notebook output object or from plain text (extension `com.intellij.scientific.tableDataTypeDetector`). */
interface TableDataTypeDetector {
  /**
   * Returns null where this detector does not know the output; other registered detectors may
   * still know it.
   */
  fun detectTableType(dataObject: ObjectNode, hasOutputInCurrentSession: Boolean): DSTableDataType?

  fun detectTableType(data: String?): DSTableDataType?

  companion object {
    @JvmField
    val EP_NAME: ExtensionPointName<TableDataTypeDetector> = ExtensionPointName("com.intellij.scientific.tableDataTypeDetector")
  }
}
