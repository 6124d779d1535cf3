// Stand-in for the host platform: an editor of a file.
package com.intellij.openapi.fileEditor

interface FileEditor {
  val name: String
  val file: com.intellij.openapi.vfs.VirtualFile? get() = null
}
