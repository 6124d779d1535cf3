// Stand-in for the host platform: the common data keys.
package com.intellij.openapi.actionSystem

import com.intellij.openapi.project.Project

object CommonDataKeys {
  @JvmField val PROJECT: DataKey<Project> = DataKey.create("project")
}
