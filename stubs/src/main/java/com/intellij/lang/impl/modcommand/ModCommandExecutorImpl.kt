// Stand-in for the host platform: runs commands (the stand-in runs only messages and composites of them; it changes no files).
package com.intellij.lang.impl.modcommand

import com.intellij.modcommand.ActionContext
import com.intellij.modcommand.ModCommand
import com.intellij.modcommand.ModCommandExecutor
import com.intellij.modcommand.ModCompositeCommand
import com.intellij.modcommand.ModDisplayMessage
import com.intellij.modcommand.ModNothing
import com.intellij.openapi.editor.Editor

/**
 * Unlike the platform executor, any command but messages, composites and ModNothing yields an
 * Error result, and interactive errors go to standard error, not the editor.
 */
open class ModCommandExecutorImpl : ModCommandExecutor {
  override fun executeInteractively(context: ActionContext, command: ModCommand, editor: Editor?) {
    if (executeInBatch(context, command) is ModCommandExecutor.BatchExecutionResult.Error) System.err.println("ERROR [ModCommandExecutor] $command")
  }

  override fun executeInBatch(context: ActionContext, command: ModCommand): ModCommandExecutor.BatchExecutionResult = when (command) {
    is ModCompositeCommand -> command.commands().map { executeInBatch(context, it) }
      .firstOrNull { it is ModCommandExecutor.BatchExecutionResult.Error } ?: ModCommandExecutor.BatchExecutionResult.Success
    is ModDisplayMessage -> if (command.isError) ModCommandExecutor.BatchExecutionResult.Error(command.messageText) else ModCommandExecutor.BatchExecutionResult.Success
    ModNothing -> ModCommandExecutor.BatchExecutionResult.Success
    else -> ModCommandExecutor.BatchExecutionResult.Error("not supported by the stand-in: " + command.javaClass.simpleName)
  }
}
