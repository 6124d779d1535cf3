// Stand-in for the host platform: a tool window.
package com.intellij.openapi.wm

interface ToolWindow {
  val id: String
  val contentManagerIfCreated: Any?

  val isVisible: Boolean get() = false

  fun hide() {}
}
