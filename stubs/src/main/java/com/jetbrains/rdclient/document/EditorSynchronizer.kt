// Stand-in for the host platform: keeps an editor in step with the backend text control it is bound to (see TextControlModels.kt).
package com.jetbrains.rdclient.document

import com.intellij.openapi.editor.Editor
import com.jetbrains.rd.util.lifetime.Lifetime

class EditorSynchronizer(private val editor: Editor) {
  val textControlLifetime: Lifetime? get() = synchronized(textControlBindings) { textControlBindings[editor]?.first }
}

val Editor.editorSynchronizer: EditorSynchronizer? get() = if (getTextControlModel() != null) EditorSynchronizer(this) else null
