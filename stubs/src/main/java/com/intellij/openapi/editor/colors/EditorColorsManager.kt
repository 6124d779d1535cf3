// Stand-in for the host platform: the colour schemes (the stand-in has its default one, which gives no attributes).
package com.intellij.openapi.editor.colors

import com.intellij.openapi.editor.markup.TextAttributes

class EditorColorsManager {
  val globalScheme: EditorColorsScheme = object : EditorColorsScheme {
    override val name: String = "Default"
  }

  companion object {
    private val instance = EditorColorsManager()
    fun getInstance(): EditorColorsManager = instance
  }
}
