// Stand-in for the host platform: runs commands.
package com.intellij.modcommand

import com.intellij.openapi.editor.Editor

interface ModCommandExecutor {
  /** The outcome of a command run without a user. */
  sealed class BatchExecutionResult {
    object Success : BatchExecutionResult()
    class Error(message: String) : BatchExecutionResult()
  }

  fun executeInteractively(context: ActionContext, command: ModCommand, editor: Editor?)
  fun executeInBatch(context: ActionContext, command: ModCommand): BatchExecutionResult
}
