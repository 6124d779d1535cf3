// Stand-in for the host platform: the open editors (the stand-in makes none itself: an editor made elsewhere is added as opened).
package com.intellij.openapi.editor

import java.util.concurrent.CopyOnWriteArrayList

class EditorFactory {
  private val editors = CopyOnWriteArrayList<Editor>()

  val allEditors: Array<Editor> get() = editors.toTypedArray()

  fun editorOpened(editor: Editor) {
    editors += editor
  }

  companion object {
    private val instance = EditorFactory()
    fun getInstance(): EditorFactory = instance
  }
}
