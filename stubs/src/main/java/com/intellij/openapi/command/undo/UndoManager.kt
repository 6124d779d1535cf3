// Stand-in for the host platform: the undo history of a project (a project service).
package com.intellij.openapi.command.undo

import com.intellij.openapi.project.Project

abstract class UndoManager {
  abstract val isUndoInProgress: Boolean
  abstract val isRedoInProgress: Boolean

  companion object {
    /**
     * The project is ignored: this looks up an application service, where the platform uses a
     * project service.
     */
    fun getInstance(project: Project): UndoManager =
      com.intellij.openapi.application.ApplicationManager.getApplication().getService(UndoManager::class.java) ?: error("no undo manager")
  }
}
