/*
 * Loads metadata and row slices of a Python table variable by sending commands through a
 * DSTableCommandExecutor and parsing the text they return into frame info or raw rows. Both
 * loaders follow the same path: time the command, parse the result, log any failure as a warning,
 * rethrow it, and otherwise report row counts and duration to usage statistics before returning.
 * The Registry flag decides whether slices come back as CSV or HTML.
 */
package com.intellij.scientific.py.tables.providers

import com.intellij.internal.statistic.utils.getPluginInfo
import com.intellij.openapi.diagnostic.Logger
import com.intellij.openapi.util.registry.Registry
import com.intellij.scientific.py.tables.api.PyBuildFilterCommandHelper
import com.intellij.scientific.py.tables.api.PyDevdID
import com.intellij.scientific.py.tables.commandCodeProviders.PythonTableCommandCodeProvider
import com.intellij.scientific.py.tables.commands.parseDynamicDataFrameInfo
import com.intellij.scientific.py.tables.commands.parseTableCsvToData
import com.intellij.scientific.py.tables.commands.parseTableHtmlToData
import com.intellij.scientific.tables.api.DSDataFrameInfo
import com.intellij.scientific.tables.api.DSTableCommandExecutor
import com.intellij.scientific.tables.api.DSTableDataProvider
import com.intellij.scientific.tables.api.DSTableRawData
import com.intellij.scientific.tables.api.DataId
import com.intellij.scientific.tables.api.command.InfoTableCommand
import com.intellij.scientific.tables.api.command.SliceTableCommand
import com.intellij.scientific.tables.api.command.TableCommand
import com.intellij.scientific.tables.api.commandCodeProviders.TableCommandCodeProvider
import com.intellij.scientific.tables.fus.DSTableDataProviderLogger
import kotlin.time.measureTimedValue

abstract class PyTableDataAbstractProvider : DSTableDataProvider, PyBuildFilterCommandHelper {
  companion object {
    /**
     * True makes slice commands request CSV output and parse it as CSV; false uses HTML for both.
     */
    fun useCsvSerialization() : Boolean = Registry.`is`("tables.command.slice.mode")
  }
  abstract val pydevdId: PyDevdID

  /**
   * Built lazily because pydevdId is abstract: reading it during base-class construction would run
   * before the subclass has initialised it.
   */
  protected val commandCodeProvider: TableCommandCodeProvider by lazy {
    PythonTableCommandCodeProvider(pydevdId)
  }

  override suspend fun loadDynamicTableDataFrameInfo(
    commandExecutor: DSTableCommandExecutor,
    tableVariable: String,
    textTableOutput: String,
  ): DSDataFrameInfo {
    // Only command execution is timed; parsing below is not part of the reported duration.
    val (result, duration) = measureTimedValue {
      val command: TableCommand = InfoTableCommand(tableVariable)
      commandExecutor.executeCommand(command, commandCodeProvider)
    }

    // mapCatching passes a failed executor result through unchanged and turns a parser exception
    // into a failure, so the warning covers both kinds of error.
    val parsingResult = result.mapCatching { commandResult ->
      parseDynamicDataFrameInfo(commandResult, type)
    }.also { resultOfParsing ->
      resultOfParsing.exceptionOrNull()?.let { Logger.getInstance(PyTableDataAbstractProvider::class.java).warn("Failed to parse dynamic table info", it) }
    }

    // A failure is rethrown here, so the statistics call below runs only after info was parsed.
    val info = parsingResult.getOrThrow()

    DSTableDataProviderLogger.tableInfoLoaded(
      languageId = type,
      pluginId = getPluginInfo(this.javaClass),
      executionType = commandExecutor.getDataAccessorClass(),
      rowCount = info.rows,
      columnCount = info.columnNames.size,
      duration = duration.inWholeMilliseconds,
      success = parsingResult.isSuccess,
    )
    return info
  }

  override suspend fun loadDynamicTableData(
    commandExecutor: DSTableCommandExecutor,
    dataId: DataId,
    tableVariable: String,
    format: String?,
    start: Int,
    end: Int,
  ): DSTableRawData {
    // Read once so the command and the parser agree on the format even if the registry value
    // changes during the call.
    val useCsvSerialization = useCsvSerialization()

    val (result, duration) = measureTimedValue {
      val sliceTableCommand = SliceTableCommand(tableVariable, useCsvSerialization, format, start, end)
      commandExecutor.executeCommand(sliceTableCommand, commandCodeProvider)
    }

    val parsingResult = result.mapCatching { commandResult ->
      parseTableData(dataId, commandResult, useCsvSerialization)
    }.also { resultOfParsing ->
      resultOfParsing.exceptionOrNull()?.let { Logger.getInstance(PyTableDataAbstractProvider::class.java).warn("Failed to parse dynamic table data", it) }
    }

    val tableData = parsingResult.getOrThrow()

    DSTableDataProviderLogger.tableDataLoaded(
      languageId = type,
      pluginId = getPluginInfo(this.javaClass),
      executionType = commandExecutor.getDataAccessorClass(),
      rowCount = end - start,
      duration = duration.inWholeMilliseconds,
      success = parsingResult.isSuccess,
    )

    return tableData
  }

  private fun parseTableData(dataId: DataId, commandResult: String, isCsv: Boolean): DSTableRawData {
    return if (isCsv) {
      parseTableCsvToData(dataId, commandResult)
    } else {
      parseTableHtmlToData(dataId, commandResult)
    }
  }
}
