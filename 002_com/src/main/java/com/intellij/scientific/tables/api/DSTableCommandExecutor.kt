/*
 * Lets tables run work in a session, either as typed commands turned into code by a provider or as
 * raw code, with each outcome returned as a Result of the output text; registered listeners hear
 * frame changes and stops.
 */
package com.intellij.scientific.tables.api

import com.intellij.scientific.tables.api.command.TableCommand
import com.intellij.scientific.tables.api.commandCodeProviders.TableCommandCodeProvider

/** Runs table commands in a session (a debugger, a console, a notebook kernel). */
interface DSTableCommandExecutor {
  fun getDataAccessorClass(): Class<*>

  suspend fun addSessionListener(listener: DSSessionListener)

  suspend fun removeSessionListener(listener: DSSessionListener)

  suspend fun executeCommand(tableCommand: TableCommand, tableCommandCodeProvider: TableCommandCodeProvider): Result<String>

  suspend fun executeCommand(commandCode: String): Result<String>

  suspend fun restoreOutputWithoutStaticTableData()
}
