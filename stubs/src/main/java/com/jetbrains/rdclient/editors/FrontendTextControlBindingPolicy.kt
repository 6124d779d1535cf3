// Stand-in for the host platform: decides whether a frontend editor is bound to a text control of the backend.
package com.jetbrains.rdclient.editors

import com.intellij.openapi.editor.Editor
import com.intellij.util.ThreeState

interface FrontendTextControlBindingPolicy {
  fun shouldBind(editor: Editor): ThreeState
}
