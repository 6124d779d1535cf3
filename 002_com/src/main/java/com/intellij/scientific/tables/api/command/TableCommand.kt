package com.intellij.scientific.tables.api.command

/** A command run on the table variable of a session. */
sealed class TableCommand(val tableVariable: String)

/** The shape, columns and types of the table. */
class InfoTableCommand(tableVariable: String) : TableCommand(tableVariable)

/** Rows `startRow` until `endRow` of the table, as CSV or HTML, cells in the format. */
class SliceTableCommand(tableVariable: String, val useCsv: Boolean, val format: String?, val startRow: Int, val endRow: Int) :
  TableCommand(tableVariable)

/** The statistics of the table's columns. */
class DescribeTableCommand(tableVariable: String) : TableCommand(tableVariable)

/** The data of the columns' charts. */
class VisualizationDataTableCommand(tableVariable: String) : TableCommand(tableVariable)

/** Starts loading an image held in the table. */
class ImageStartLoadCommand(tableVariable: String) : TableCommand(tableVariable)

/** The next chunk of an image being loaded. */
class ImageLoadCommand(tableVariable: String) : TableCommand(tableVariable)

/** The data-quality inspections of the table. */
class InspectionsTableCommand(tableVariable: String) : TableCommand(tableVariable)
