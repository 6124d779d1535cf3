// Stand-in for the host platform: the colours and font of a text range.
package com.intellij.openapi.editor.markup

data class TextAttributes(val foregroundColor: java.awt.Color? = null, val effectColor: java.awt.Color? = null)
