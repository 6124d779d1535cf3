/*
 * Turns each table info or data load into one info line in the IDE log, naming the data kind, the
 * plugin id, the executor class's simple name, the size, the duration in milliseconds and the
 * outcome.
 */
package com.intellij.scientific.tables.fus

import com.intellij.internal.statistic.utils.PluginInfo
import com.intellij.openapi.diagnostic.Logger
import com.intellij.scientific.tables.api.DSTableDataType

/** Usage statistics of table loading; written to the log. */
object DSTableDataProviderLogger {
  private val LOG = Logger.getInstance(DSTableDataProviderLogger::class.java)

  /**
   * Rows come before columns with a multiplication sign, so 100 rows and 5 columns print as 100×5.
   */
  fun tableInfoLoaded(languageId: DSTableDataType, pluginId: PluginInfo, executionType: Class<*>, rowCount: Int, columnCount: Int,
                      duration: Long, success: Boolean) =
    LOG.info("table info loaded: $languageId by ${pluginId.id} via ${executionType.simpleName}, $rowCount×$columnCount in $duration ms, success=$success")

  fun tableDataLoaded(languageId: DSTableDataType, pluginId: PluginInfo, executionType: Class<*>, rowCount: Int, duration: Long, success: Boolean) =
    LOG.info("table data loaded: $languageId by ${pluginId.id} via ${executionType.simpleName}, $rowCount rows in $duration ms, success=$success")
}
