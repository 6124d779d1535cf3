// Stand-in for the host platform: an editor colour scheme.
package com.intellij.openapi.editor.colors

interface EditorColorsScheme {
  val name: String
}
