/*
 * Serves table commands to the table layer through a Python debugger frame accessor. Each
 * TableCommand is mapped to a debugger TableCommandType, and slice commands also get row-range
 * parameters. The command is then run through execTableCommand, with failures returned as a
 * Result. Debugger frame changes and session stops are forwarded to registered DSSessionListeners.
 * The executor instance is the single lock guarding the listener list in both the callbacks and
 * add/remove.
 */
package com.intellij.scientific.py.tables.commands

import com.intellij.scientific.py.tables.providers.PyTableDataAbstractProvider
import com.intellij.scientific.tables.api.DSSessionListener
import com.intellij.scientific.tables.api.DSTableCommandExecutor
import com.intellij.scientific.tables.api.command.DescribeTableCommand
import com.intellij.scientific.tables.api.command.ImageLoadCommand
import com.intellij.scientific.tables.api.command.ImageStartLoadCommand
import com.intellij.scientific.tables.api.command.InfoTableCommand
import com.intellij.scientific.tables.api.command.InspectionsTableCommand
import com.intellij.scientific.tables.api.command.SliceTableCommand
import com.intellij.scientific.tables.api.command.TableCommand
import com.intellij.scientific.tables.api.command.VisualizationDataTableCommand
import com.intellij.scientific.tables.api.commandCodeProviders.TableCommandCodeProvider
import com.intellij.scientific.tables.utils.exceptions.DSTableDataException
import com.jetbrains.python.debugger.PyDebuggerException
import com.jetbrains.python.debugger.PyFrameAccessor
import com.jetbrains.python.debugger.PyFrameListener
import com.jetbrains.python.debugger.pydev.tables.PyDevCommandParameters
import com.jetbrains.python.tables.TableCommandParameters
import com.jetbrains.python.tables.TableCommandType

class PyDebugProtocolTableCommandExecutor(private val frameAccessor: PyFrameAccessor) : DSTableCommandExecutor {
  /**
   * Guarded by synchronized(this) on the executor, which both the frame listener and add/remove
   * use.
   */
  private val listeners: MutableList<DSSessionListener> = mutableListOf()

  init {
    frameAccessor.addFrameListener(object : PyFrameListener {
      override fun frameChanged() {
        synchronized(this@PyDebugProtocolTableCommandExecutor) {
          // Iterating a snapshot lets a listener add or remove listeners during the callback
          // without a concurrent modification error on the live list.
          listeners.toList().forEach { it.frameChanged() }
        }
      }

      override fun sessionStopped(communication: PyFrameAccessor?) {
        synchronized(this@PyDebugProtocolTableCommandExecutor) {
          listeners.toList().forEach { it.sessionStopped() }
        }
      }
    })
  }

  override suspend fun addSessionListener(listener: DSSessionListener) {
    synchronized(this) {
      listeners.add(listener)
    }
  }

  override suspend fun removeSessionListener(listener: DSSessionListener) {
    synchronized(this) {
      listeners.remove(listener)
    }
  }

  override suspend fun executeCommand(tableCommand: TableCommand,
                                      tableCommandCodeProvider: TableCommandCodeProvider): Result<String> {
    // Mapping and parameter creation run outside runCatching, so an exception here is thrown to
    // the caller rather than returned as a failure.
    val debugTableCommand = convertToDebugTableCommand(tableCommand)
    val tableCommandParameters = createCommandParameters(tableCommand)

    return runCatching {
      executeTableCommand(
        tableCommand.tableVariable, debugTableCommand, tableCommandParameters
      )
    }.recoverCatching { throwable ->
      if (throwable is PyDebuggerException) {
        throw DSTableDataException(throwable.message)
      }
      else {
        throw throwable
      }
    }
  }

  /**
   * Reports the runtime class of the frame accessor, not its declared type.
   */
  override fun getDataAccessorClass(): Class<*> {
    return frameAccessor::class.java
  }

  override suspend fun executeCommand(commandCode: String): Result<String> {
    // Only typed TableCommands can be executed here; raw code always throws.
    throw NotImplementedError("Command execution with a arbitrary commandCode is not supported for PyDebugProtocolTableCommandExecutor")
  }

  override suspend fun restoreOutputWithoutStaticTableData() {
  }

  private fun executeTableCommand(commandText: String,
                                  commandType: TableCommandType,
                                  commandParameters: TableCommandParameters?): String {
    // A null reply from the debugger is returned as an empty string, so callers see success with
    // no data.
    return frameAccessor.execTableCommand(commandText, commandType, commandParameters) ?: ""
  }

  private fun convertToDebugTableCommand(tableCommand: TableCommand): TableCommandType {
    // This when is an expression with no else branch, so it must cover every TableCommand subtype;
    // a new subtype needs its own mapping here.
    return when (tableCommand) {
      is SliceTableCommand -> {
        resolveSliceCommandType()
      }
      is InfoTableCommand -> {
        TableCommandType.DF_INFO
      }
      is DescribeTableCommand -> {
        TableCommandType.DF_DESCRIBE
      }
      is VisualizationDataTableCommand -> {
        TableCommandType.VISUALIZATION_DATA
      }
      is ImageStartLoadCommand -> {
        TableCommandType.IMAGE_START_CHUNK_LOAD
      }
      is ImageLoadCommand -> {
        TableCommandType.IMAGE_CHUNK_LOAD
      }
      is InspectionsTableCommand -> {
        TableCommandType.INSPECTIONS
      }
    }
  }

  private fun resolveSliceCommandType(): TableCommandType {
    // The choice is made per call, so changing the CSV serialization setting affects the next
    // slice without recreating the executor.
    return if (PyTableDataAbstractProvider.useCsvSerialization())
      TableCommandType.SLICE_CSV
    else
      TableCommandType.SLICE
  }

  private fun createCommandParameters(tableCommand: TableCommand): PyDevCommandParameters? {
    return if (tableCommand is SliceTableCommand) {
      // Only slices carry parameters, namely start row, end row and format; every other command
      // type gets null.
      PyDevCommandParameters(tableCommand.startRow, tableCommand.endRow, tableCommand.format)
    }
    else {
      null
    }
  }
}
