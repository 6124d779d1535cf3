// Stand-in for the host platform: the common data keys.
package com.intellij.openapi.actionSystem

import com.intellij.openapi.project.Project

/**
 * Holds four keys; the platform object has more, such as EDITOR and PSI_FILE.
 */
object CommonDataKeys {
  @JvmField val PROJECT: DataKey<Project> = DataKey.create("project")
  @JvmField val VIRTUAL_FILE: DataKey<com.intellij.openapi.vfs.VirtualFile> = DataKey.create("virtualFile")
  @JvmField val VIRTUAL_FILE_ARRAY: DataKey<Array<com.intellij.openapi.vfs.VirtualFile>> = DataKey.create("virtualFileArray")
  @JvmField val NAVIGATABLE_ARRAY: DataKey<Array<com.intellij.pom.Navigatable>> = DataKey.create("NavigatableArray")
}
