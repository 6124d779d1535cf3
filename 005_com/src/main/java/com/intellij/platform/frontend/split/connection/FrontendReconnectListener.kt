/*
 * Declares an extension point for listeners that capture per-project data of type T with storeData
 * and restore it through applyData, which takes a value of that type.
 */
package com.intellij.platform.frontend.split.connection

import com.intellij.openapi.extensions.ExtensionPointName
import com.intellij.openapi.project.Project
import org.jetbrains.annotations.ApiStatus

@ApiStatus.Internal
interface FrontendReconnectListener<T> {

  fun storeData(project: Project): T

  fun applyData(project: Project, data: T)

  companion object {
    val EP_NAME: ExtensionPointName<FrontendReconnectListener<*>> = ExtensionPointName<FrontendReconnectListener<*>>("com.intellij.frontendReconnectListener")
  }
}
