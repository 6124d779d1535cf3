// Stand-in for the host platform: extra project data that a client mirrors (registered extensions).
package com.intellij.openapi.project

import com.intellij.openapi.extensions.ExtensionPointName

interface ProjectCustomDataSynchronizer<T> {
  val id: String

  /** The project's data, as JSON, or null when there is none. */
  fun getValues(project: Project): String?

  companion object {
    val EP_NAME: ExtensionPointName<ProjectCustomDataSynchronizer<*>> = ExtensionPointName("com.intellij.projectCustomDataSynchronizer")
  }
}
