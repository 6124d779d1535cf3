// Stand-in for the host platform: an editor with its file.
package com.intellij.openapi.editor.ex

import com.intellij.openapi.editor.Editor
import com.intellij.openapi.vfs.VirtualFile

interface EditorEx : Editor {
  val virtualFile: VirtualFile?

  /** Applies the current settings and colour scheme again. */
  fun reinitSettings() {}
}
