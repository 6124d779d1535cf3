// Stand-in for the host platform: the tree of settings pages.
package com.intellij.openapi.options.newEditor

import com.intellij.openapi.options.Configurable
import com.intellij.openapi.project.Project

object SettingsTreeView {
  /** The project a page belongs to: the given one (the stand-in's pages name none). */
  @JvmStatic fun prepareProject(project: Project?, configurable: Configurable): Project? = project
}
