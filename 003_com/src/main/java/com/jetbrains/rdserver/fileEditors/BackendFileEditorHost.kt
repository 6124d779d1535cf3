package com.jetbrains.rdserver.fileEditors

import com.intellij.codeWithMe.ClientId
import com.intellij.openapi.fileEditor.ClientFileEditorManager
import com.intellij.openapi.fileEditor.FileEditor
import com.intellij.openapi.components.service
import org.jetbrains.annotations.ApiStatus

@ApiStatus.Internal
fun getClientIdByFileEditor(editor: FileEditor): ClientId {
  val actualClientId = ClientFileEditorManager.getClientId(editor)
  return actualClientId ?: ClientId.localId
}

/** The file editors of a client's project session, by the ids the client knows them under. */
class BackendFileEditorHost(val session: com.intellij.openapi.client.ClientProjectSession) {
  private val editors = java.util.concurrent.ConcurrentHashMap<com.jetbrains.rd.ide.model.RdFileEditorId, FileEditor>()

  fun getEditor(id: com.jetbrains.rd.ide.model.RdFileEditorId): FileEditor? = editors[id]

  companion object {
    fun getInstance(session: com.intellij.openapi.client.ClientProjectSession): BackendFileEditorHost = session.service()
  }
}
