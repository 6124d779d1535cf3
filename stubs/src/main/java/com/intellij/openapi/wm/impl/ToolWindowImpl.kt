// Stand-in for the host platform: a tool window; it holds its contents and its size, and draws nothing.
package com.intellij.openapi.wm.impl

import com.intellij.openapi.Disposable
import com.intellij.openapi.util.Disposer
import com.intellij.openapi.wm.ToolWindowAnchor
import com.intellij.openapi.wm.ex.ToolWindowEx
import com.intellij.ui.content.ContentManager
import javax.swing.JComponent
import javax.swing.JPanel

class ToolWindowImpl(private val id: String, private val anchor: ToolWindowAnchor) : ToolWindowEx {
  private val contentManager: ContentManager = ContentManager()
  private val component: JComponent = JPanel()
  private val disposable: Disposable = Disposer.newDisposable()
  private var visible: Boolean = false

  override fun getId(): String = id

  override fun getAnchor(): ToolWindowAnchor = anchor

  override fun getContentManager(): ContentManager = contentManager

  override fun getContentManagerIfCreated(): ContentManager = contentManager

  override fun getComponent(): JComponent = component

  override fun getDisposable(): Disposable = disposable

  override fun getDecorator(): InternalDecorator? = null

  override fun isVisible(): Boolean = visible

  override fun setHelpId(helpId: String) {}

  override fun setAvailable(available: Boolean) {}

  override fun show(runnable: Runnable?) {
    visible = true
    runnable?.run()
  }

  /**
   * The runnable is not run here, unlike the platform, which runs it once the window is hidden.
   */
  override fun hide(runnable: Runnable?) {
    visible = false
  }

  /** Moves the window's inner edge by [value] pixels to the right, so a window docked on the right grows for a negative value. */
  override fun stretchWidth(value: Int) = component.setSize(component.width + if (anchor == ToolWindowAnchor.RIGHT) -value else value, component.height)

  /** Moves the window's inner edge by [value] pixels down, so a window docked at the bottom grows for a negative value. */
  override fun stretchHeight(value: Int) = component.setSize(component.width, component.height + if (anchor == ToolWindowAnchor.BOTTOM) -value else value)
}
