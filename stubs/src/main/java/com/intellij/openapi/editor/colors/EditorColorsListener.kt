// Stand-in for the host platform: hears that the global colour scheme changed.
package com.intellij.openapi.editor.colors

interface EditorColorsListener {
  fun globalSchemeChange(scheme: EditorColorsScheme?)
}
