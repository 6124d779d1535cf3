// Stand-in for the host platform: runs commands (undoable units); the stand-in keeps no undo history.
package com.intellij.openapi.command

import com.intellij.openapi.project.Project

class CommandProcessor {
  @Volatile var currentCommandName: String? = null
    private set
  val isUndoTransparentActionInProgress: Boolean get() = false

  fun executeCommand(project: Project?, command: Runnable, name: String?, groupId: Any?) {
    val previous = currentCommandName
    currentCommandName = name
    try {
      command.run()
    }
    finally {
      currentCommandName = previous
    }
  }

  companion object {
    private val instance = CommandProcessor()
    fun getInstance(): CommandProcessor = instance
  }
}
