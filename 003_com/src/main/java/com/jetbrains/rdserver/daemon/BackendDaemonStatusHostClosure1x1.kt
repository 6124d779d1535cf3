package com.jetbrains.rdserver.daemon

import com.intellij.openapi.fileEditor.FileEditor
import com.jetbrains.rdserver.fileEditors.GuestFileEditorManager

// Updates the model of every editor open in the host's session, one editor after another.
internal class BackendDaemonStatusHostClosure1x1(private val host: BackendDaemonStatusHost) : suspend (Unit) -> Unit {
  override suspend fun invoke(value: Unit) {
    for(editor: FileEditor in GuestFileEditorManager.getInstance(host.session).allEditors) {
      host.updateModelForFileEditor(editor)
    }
  }
}
