// Stand-in for the host platform: the frontend editors of a project bound to backend text controls (the stand-in binds none).
package com.jetbrains.rdclient.editors

import com.intellij.openapi.editor.Editor
import com.intellij.openapi.project.Project

class FrontendTextControlHost {
  val editors: List<Editor> get() = emptyList()

  companion object {
    private val instance = FrontendTextControlHost()
    fun getInstance(project: Project): FrontendTextControlHost = instance
  }
}
