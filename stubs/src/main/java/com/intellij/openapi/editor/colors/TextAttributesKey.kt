// Stand-in for the host platform: the name of a text style of colour schemes.
package com.intellij.openapi.editor.colors

data class TextAttributesKey(val externalName: String) {
  companion object {
    @JvmStatic fun createTextAttributesKey(name: String): TextAttributesKey = TextAttributesKey(name)
  }
}
