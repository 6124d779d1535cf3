// Stand-in for the host platform: the backend of a project, over its rd protocol (one per project, made on first use).
package com.jetbrains.rdclient.services

import com.intellij.openapi.project.Project
import com.jetbrains.rd.framework.IProtocol
import com.jetbrains.rd.framework.Protocol
import java.util.WeakHashMap

class IdeBackend private constructor() {
  val protocol: IProtocol = Protocol()

  companion object {
    private val backends = WeakHashMap<Project, IdeBackend>()
    fun getInstance(project: Project): IdeBackend = synchronized(backends) { backends.getOrPut(project) { IdeBackend() } }
  }
}
