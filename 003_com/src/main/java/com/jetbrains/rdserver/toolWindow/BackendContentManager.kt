package com.jetbrains.rdserver.toolWindow

import com.intellij.ui.content.Content
import com.intellij.ui.content.ContentManager
import com.intellij.util.ui.ComponentWithEmptyText
import com.intellij.util.ui.StatusText
import javax.swing.JComponent
import javax.swing.JPanel

/** The contents of a client's tool window, on one panel that shows a text while it is empty; the first content added is selected. */
internal class BackendContentManager(val toolWindow: BackendToolWindow) : ContentManager() {
  /**
   * Being ComponentWithEmptyText lets callers set the text the panel shows while it has no
   * content.
   */
  private class ContentPanel : JPanel(), ComponentWithEmptyText {
    private val emptyText = StatusText()

    override fun getEmptyText(): StatusText = emptyText
  }

  private val panel = ContentPanel()
  private var selected: Content? = null

  override fun addContent(content: Content) {
    super.addContent(content)
    // Only the first content added becomes selected; later additions keep the selection.
    if (selected == null) selected = content
  }

  override fun setSelectedContent(content: Content) {
    // The content is not checked to be one that was added.
    selected = content
  }

  override fun getComponent(): JComponent = panel

  override fun getSelectedContent(): Content? = selected

  override fun dispose() {
    super.dispose()
    // Cleared after the base disposal, so a disposed manager reports no selection.
    selected = null
  }
}
