// Stand-in for the host platform: the build views of a project, by build id.
package com.intellij.build

open class AbstractViewManager {
  private val views = java.util.concurrent.ConcurrentHashMap<Any, Any>()

  fun addBuildView(buildId: Any, view: Any) {
    views[buildId] = view
  }

  fun getBuildView(buildId: Any): Any? = views[buildId]
}
