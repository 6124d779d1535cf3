// Stand-in for the host platform: a tool window with its decorator.
package com.intellij.openapi.wm.ex

import com.intellij.openapi.wm.ToolWindow

interface ToolWindowEx : ToolWindow {
  val decorator: Any?

  fun stretchWidth(value: Int)

  fun stretchHeight(value: Int)
}
