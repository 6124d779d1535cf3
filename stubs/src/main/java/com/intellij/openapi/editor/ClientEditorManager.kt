// Stand-in for the host platform: which client an editor belongs to (always the host, in the stand-in).
package com.intellij.openapi.editor

import com.intellij.codeWithMe.ClientId

object ClientEditorManager {
  @JvmStatic fun getClientId(editor: Editor): ClientId? = null
}
