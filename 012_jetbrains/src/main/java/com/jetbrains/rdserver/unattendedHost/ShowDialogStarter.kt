/*
 * The first launch and any later command line go through one handler, which runs on the EDT with
 * the second argument, or null when there is none.
 */
package com.jetbrains.rdserver.unattendedHost

import com.intellij.ide.CliResult
import com.intellij.openapi.actionSystem.ActionManager
import com.intellij.openapi.application.EDT
import com.intellij.openapi.application.ModernApplicationStarter
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.withContext

// Opens the dialog named by the first argument after the command, then quits once the IDE is idle.
class ShowDialogStarter : ModernApplicationStarter() {
  override suspend fun start(args: List<String>) {
    // The first launch is treated as an external command line, so both paths reach the same EDT
    // step.
    processExternalCommandLine(args, null)
    coroutineScope(ShowDialogStarterStartClosure2())
  }

  override fun canProcessExternalCommandLine(): Boolean = true

  /**
   * Index 1 is taken because index 0 is the command itself; a missing argument gives null, not an
   * exception.
   */
  override suspend fun processExternalCommandLine(args: List<String>, currentDirectory: String?): CliResult =
    withContext(Dispatchers.EDT, ShowDialogStarterProcessExternalCommandLineClosure2(args.getOrNull(1), this))

  fun invokeAction(actionId: String) {
    val actionManager = ActionManager.getInstance()
    // An id with no registered action is ignored without error.
    val action = actionManager.getAction(actionId) ?: return
    // No input event, component or place is given; true asks for the action to run now.
    actionManager.tryToExecute(action, null, null, null, true)
  }
}
