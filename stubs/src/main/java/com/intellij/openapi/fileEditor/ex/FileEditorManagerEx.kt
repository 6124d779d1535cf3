// Stand-in for the host platform: the project's editors (the stand-in draws none; it keeps the files opened).
package com.intellij.openapi.fileEditor.ex

import com.intellij.openapi.fileEditor.impl.FileEditorOpenOptions
import com.intellij.openapi.project.Project
import com.intellij.openapi.vfs.VirtualFile
import java.util.WeakHashMap

class FileEditorManagerEx private constructor() {
  val openFiles: MutableList<VirtualFile> = java.util.concurrent.CopyOnWriteArrayList()

  fun openFile(file: VirtualFile, options: FileEditorOpenOptions) {
    if (file !in openFiles) openFiles.add(file)
  }

  companion object {
    private val managers = WeakHashMap<Project, FileEditorManagerEx>()
    @JvmStatic fun getInstanceEx(project: Project): FileEditorManagerEx = synchronized(managers) { managers.getOrPut(project) { FileEditorManagerEx() } }
  }
}
