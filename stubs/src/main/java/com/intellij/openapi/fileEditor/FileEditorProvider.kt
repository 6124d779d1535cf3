// Stand-in for the host platform: makes the editors of a kind of file.
package com.intellij.openapi.fileEditor

import com.intellij.openapi.project.Project
import com.intellij.openapi.vfs.VirtualFile

interface FileEditorProvider {
  val editorTypeId: String
  fun createEditor(project: Project, file: VirtualFile): FileEditor
}
