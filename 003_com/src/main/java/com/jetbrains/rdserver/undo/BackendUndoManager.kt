package com.jetbrains.rdserver.undo

import com.intellij.openapi.client.ClientAppSession
import com.intellij.openapi.command.undo.DocumentReference
import com.intellij.openapi.command.undo.UndoManager
import com.jetbrains.rd.ide.model.RdFileId

/** The undo history of a project as the host keeps it for its clients. */
class BackendUndoManager : UndoManager() {
  @Volatile override var isUndoInProgress: Boolean = false
  @Volatile override var isRedoInProgress: Boolean = false
  /**
   * Volatile, as it may be set on one thread and read on another.
   */
  @Volatile private var frontendRequest = false

  /** Whether an undo or redo asked by the client is running. */
  fun isFrontendRequestProcessing(): Boolean = frontendRequest

  /** The id of the file a changed document belongs to (the stand-in's documents belong to no file). */
  fun getFileId(session: ClientAppSession, reference: DocumentReference): RdFileId? = null

  companion object {
    /**
     * Shared by every manager, not held per project.
     */
    @Volatile private var flagged = false

    @JvmStatic fun isFlagged(): Boolean = flagged

    @JvmStatic fun setFlagged(value: Boolean) {
      flagged = value
    }
  }
}
