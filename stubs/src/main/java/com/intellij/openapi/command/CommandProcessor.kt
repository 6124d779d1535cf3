// Stand-in for the host platform: runs commands (undoable units); the stand-in keeps no undo history.
package com.intellij.openapi.command

import com.intellij.openapi.project.Project

class CommandProcessor {
  fun executeCommand(project: Project?, command: Runnable, name: String?, groupId: Any?) = command.run()

  companion object {
    private val instance = CommandProcessor()
    @JvmStatic fun getInstance(): CommandProcessor = instance
  }
}
