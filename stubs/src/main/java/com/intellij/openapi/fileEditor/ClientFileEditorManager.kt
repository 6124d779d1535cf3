// Stand-in for the host platform: which client's editor a file editor is (none is a client's here: the host's own).
package com.intellij.openapi.fileEditor

import com.intellij.codeWithMe.ClientId

object ClientFileEditorManager {
  @JvmStatic fun getClientId(editor: FileEditor): ClientId? = null
}
