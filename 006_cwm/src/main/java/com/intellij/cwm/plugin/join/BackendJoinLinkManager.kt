package com.intellij.cwm.plugin.join

import com.intellij.openapi.components.service
import com.intellij.openapi.project.Project

/** The join link of the project's session: its id and the data it was made with, once one is made. */
class BackendJoinLinkManager(val project: Project) {
  /**
   * Both null until a join link is made. Each field is set on its own, so a reader may see one
   * updated before the other.
   */
  @Volatile var currentSessionId: String? = null
  @Volatile var joinLinkData: Any? = null

  companion object {
    @JvmStatic fun getInstance(project: Project): BackendJoinLinkManager = project.service()
  }
}
