// Stand-in for the host platform: a text editor.
package com.intellij.openapi.editor

interface Editor {
  val document: com.intellij.openapi.editor.Document
}
