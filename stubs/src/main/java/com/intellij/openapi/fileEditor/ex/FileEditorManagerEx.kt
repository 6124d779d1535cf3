// Stand-in for the host platform: the project's editors (the stand-in draws none, and no part asks which files are open).
package com.intellij.openapi.fileEditor.ex

import com.intellij.openapi.fileEditor.impl.FileEditorOpenOptions
import com.intellij.openapi.project.Project
import com.intellij.openapi.vfs.VirtualFile
import java.util.WeakHashMap

class FileEditorManagerEx private constructor() : com.intellij.openapi.fileEditor.FileEditorManager() {
  /**
   * Nothing is opened here. The platform opens the file in an editor.
   */
  fun openFile(file: VirtualFile, options: FileEditorOpenOptions) {
  }

  companion object {
    private val managers = WeakHashMap<Project, FileEditorManagerEx>()
    fun getInstanceEx(project: Project): FileEditorManagerEx = synchronized(managers) { managers.getOrPut(project) { FileEditorManagerEx() } }
  }
}
