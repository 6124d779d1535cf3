package com.jetbrains.rdserver.fileEditors

import com.intellij.openapi.client.ClientProjectSession
import com.intellij.openapi.components.service
import com.intellij.openapi.fileEditor.FileEditor
import java.util.concurrent.CopyOnWriteArrayList

/** The file editors a guest has open in a project. */
class GuestFileEditorManager(val session: ClientProjectSession) {
  private val editors = CopyOnWriteArrayList<FileEditor>()

  val allEditors: List<FileEditor> get() = editors.toList()

  companion object {
    fun getInstance(session: ClientProjectSession): GuestFileEditorManager = session.service()
  }
}
