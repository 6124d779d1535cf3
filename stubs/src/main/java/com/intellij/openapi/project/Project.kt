// Stand-in for the host platform: a project.
package com.intellij.openapi.project

interface Project {
  val isDisposed: Boolean get() = false
}
