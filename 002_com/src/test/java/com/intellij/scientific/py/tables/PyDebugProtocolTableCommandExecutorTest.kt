/*
 * Checks that a debugger-backed table command executor turns table commands into calls on the
 * debugger frame and returns the frame's text. It also checks that a debugger failure surfaces as
 * a table data exception, and that frame changes reach session listeners. Frame records each
 * listener it is given and each command it serves, so the test can assert on what the executor
 * passed down. The steps run in one coroutine in a fixed order: info, slice, a missing name, then
 * the listener.
 */
package com.intellij.scientific.py.tables

import com.intellij.openapi.util.registry.Registry
import com.intellij.scientific.py.tables.commands.PyDebugProtocolTableCommandExecutor
import com.intellij.scientific.py.tables.api.PyDevdID
import com.intellij.scientific.py.tables.commandCodeProviders.PythonTableCommandCodeProvider
import com.intellij.scientific.tables.api.DSSessionListener
import com.intellij.scientific.tables.api.command.InfoTableCommand
import com.intellij.scientific.tables.api.command.SliceTableCommand
import com.intellij.scientific.tables.utils.exceptions.DSTableDataException
import com.jetbrains.python.debugger.PyDebuggerException
import com.jetbrains.python.debugger.PyFrameAccessor
import com.jetbrains.python.debugger.PyFrameListener
import com.jetbrains.python.debugger.pydev.tables.PyDevCommandParameters
import com.jetbrains.python.tables.TableCommandParameters
import com.jetbrains.python.tables.TableCommandType
import kotlinx.coroutines.runBlocking
import org.junit.jupiter.api.Assertions.assertEquals
import org.junit.jupiter.api.Assertions.assertTrue
import org.junit.jupiter.api.Test
import org.junit.jupiter.api.assertThrows

class PyDebugProtocolTableCommandExecutorTest {
  /** The debugger's frame in which `df` is a pandas frame of two rows; other variables do not exist. */
  private class Frame : PyFrameAccessor {
    val listeners = mutableListOf<PyFrameListener>()
    /**
     * Appended only after the name check passes, so last() always shows the latest call that
     * succeeded.
     */
    val commands = mutableListOf<Pair<TableCommandType, TableCommandParameters?>>()

    override fun addFrameListener(listener: PyFrameListener) {
      listeners += listener
    }

    override fun execTableCommand(command: String, commandType: TableCommandType, tableCommandParameters: TableCommandParameters?): String {
      if (command != "df") throw PyDebuggerException("name '$command' is not defined")
      commands += commandType to tableCommandParameters
      return when (commandType) {
        // Info reply: class name, shape, HTML preview and dtypes, separated by __pydev_val__, with
        // one dtype each for the index and column a.
        TableCommandType.DF_INFO -> "<class 'pandas.core.frame.DataFrame'>__pydev_val__(2, 1)__pydev_val__" +
                                    "<table class=\"dataframe\"><thead><tr><th></th><th>a</th></tr></thead><tbody><tr><th>0</th><td>1</td></tr></tbody></table>" +
                                    "__pydev_val__int64__pydev_table_column_type_val__int64"
        // Slice reply as '~'-separated CSV: a header row, then rows 0 and 1.
        TableCommandType.SLICE_CSV -> "~a\n0~1\n1~2"
        else -> ""
      }
    }
  }

  @Test
  fun `a pandas frame is read through the debugger's table commands`() = runBlocking {
    val frame = Frame()
    val executor = PyDebugProtocolTableCommandExecutor(frame)
    val code = PythonTableCommandCodeProvider(PyDevdID.PANDAS)

    assertTrue(executor.executeCommand(InfoTableCommand("df"), code).getOrThrow().startsWith("<class 'pandas.core.frame.DataFrame'>"))
    // An info command reaches the frame with no table parameters.
    assertEquals(TableCommandType.DF_INFO to null, frame.commands.last())

    // The key is reset to false right after the slice call, so the rest of this test and other
    // tests do not see it switched on.
    Registry.set("tables.command.slice.mode", "true")
    assertEquals("~a\n0~1\n1~2", executor.executeCommand(SliceTableCommand("df", true, null, 0, 2), code).getOrThrow())
    Registry.set("tables.command.slice.mode", "false")
    // The 0 and 2 of the slice command reach the frame as the first two slice parameters.
    assertEquals(TableCommandType.SLICE_CSV to PyDevCommandParameters(0, 2, null), frame.commands.last())

    // The frame throws for missing, and getOrThrow rethrows the failure carried by the result.
    assertThrows<DSTableDataException> { executor.executeCommand(InfoTableCommand("missing"), code).getOrThrow() }

    var changes = 0
    executor.addSessionListener(object : DSSessionListener {
      override fun frameChanged() {
        changes++
      }

      override fun sessionStopped() {
      }
    })
    frame.listeners.forEach { it.frameChanged() }
    // A count of exactly 1 holds only if one frame change reaches the session listener once.
    assertEquals(1, changes)
  }
}
