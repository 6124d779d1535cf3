package com.jetbrains.rdserver.toolWindow

import com.intellij.ui.content.Content
import com.intellij.ui.content.ContentManager
import com.intellij.ui.content.ContentManagerListener
import com.intellij.util.ui.ComponentWithEmptyText
import com.intellij.util.ui.StatusText
import java.util.concurrent.CopyOnWriteArrayList
import javax.swing.JComponent
import javax.swing.JPanel

/** The contents of a client's tool window, on one panel that shows a text while it is empty. */
internal class BackendContentManager(private val toolWindow: BackendToolWindow) : ContentManager {
  private class ContentPanel : JPanel(), ComponentWithEmptyText {
    private val emptyText = StatusText()

    override fun getEmptyText(): StatusText = emptyText
  }

  private val panel = ContentPanel()
  private val listeners = CopyOnWriteArrayList<ContentManagerListener>()
  private var selected: Content? = null

  override fun getComponent(): JComponent = panel

  override fun getSelectedContent(): Content? = selected

  override fun addContentManagerListener(listener: ContentManagerListener) {
    listeners.add(listener)
  }

  override fun dispose() {
    listeners.clear()
    selected = null
  }
}
