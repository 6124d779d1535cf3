// Stand-in for the host platform: a tool window; it holds its contents and its size, and draws nothing.
package com.intellij.openapi.wm.impl

import com.intellij.openapi.Disposable
import com.intellij.openapi.util.Disposer
import com.intellij.openapi.wm.ToolWindowAnchor
import com.intellij.openapi.wm.ex.ToolWindowEx
import com.intellij.ui.content.ContentManager
import javax.swing.JComponent
import javax.swing.JPanel

class ToolWindowImpl(override val id: String, override val anchor: ToolWindowAnchor) : ToolWindowEx {
  override val contentManager: ContentManager = ContentManager()
  override val contentManagerIfCreated: Any? get() = contentManager
  override val component: JComponent = JPanel()
  override val disposable: Disposable = Disposer.newDisposable()
  override val decorator: Any? = null
  override var isVisible: Boolean = false
    private set

  override fun setHelpId(helpId: String) {}

  override fun setAvailable(available: Boolean) {}

  override fun show(runnable: Runnable?) {
    isVisible = true
    runnable?.run()
  }

  override fun hide() {
    isVisible = false
  }

  override fun stretchWidth(value: Int) = component.setSize(component.width + value, component.height)

  override fun stretchHeight(value: Int) = component.setSize(component.width, component.height + value)
}
