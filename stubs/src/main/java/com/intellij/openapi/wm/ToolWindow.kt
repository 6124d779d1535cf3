// Stand-in for the host platform: a tool window.
package com.intellij.openapi.wm

import com.intellij.openapi.Disposable
import com.intellij.ui.content.ContentManager
import javax.swing.JComponent

interface ToolWindow {
  val id: String
  val contentManagerIfCreated: Any?
  val contentManager: ContentManager
  val component: JComponent
  val disposable: Disposable
  val anchor: ToolWindowAnchor

  fun setHelpId(helpId: String)

  fun setAvailable(available: Boolean)

  fun show(runnable: Runnable?)
  val isVisible: Boolean get() = false
  fun hide() {}
}
