// Stand-in for the host platform: the stack-trace filters (registered extensions).
package com.intellij.unscramble

import com.intellij.execution.filters.Filter
import com.intellij.openapi.project.Project

/**
 * getExtensions ignores its project and returns the application-level extension list.
 */
object AnalyzeStacktraceUtil {
  class ProjectExtensionPoint<T : Any>(private val name: ExtensionPointName<T>) {
    fun getExtensions(project: Project): List<T> = name.extensionList
  }

  @JvmField val EP_NAME: ProjectExtensionPoint<Filter> = ProjectExtensionPoint(ExtensionPointName("com.intellij.analyzeStacktraceFilter"))
}

private typealias ExtensionPointName<T> = com.intellij.openapi.extensions.ExtensionPointName<T>
