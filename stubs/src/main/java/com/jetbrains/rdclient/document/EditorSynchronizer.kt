// Stand-in for the host platform: keeps an editor in step with its backend text control (the stand-in binds none).
package com.jetbrains.rdclient.document

import com.intellij.openapi.editor.Editor
import com.jetbrains.rd.util.lifetime.Lifetime

class EditorSynchronizer {
  val textControlLifetime: Lifetime? get() = null
}

@Suppress("UnusedReceiverParameter")
val Editor.editorSynchronizer: EditorSynchronizer? get() = null
