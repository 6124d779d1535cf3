package com.intellij.python.scientific.figures.interactive

import com.intellij.python.scientific.figures.base.FigureContentPanelBase
import com.intellij.python.scientific.figures.base.FigureFileEditor
import com.intellij.testFramework.LightVirtualFile
import java.awt.BorderLayout
import javax.swing.JEditorPane

/**
 * The tab panel of an interactive plot: its HTML in an editor view. The view can be dropped to free its resources and made
 * again from the HTML.
 */
class InteractiveContentPanel(private val html: String, pngAvailable: Boolean) :
  FigureContentPanelBase(FigureFileEditor("plot.html", LightVirtualFile("plot.html", html)), "html") {
  override val isPngAvailable: Boolean = pngAvailable

  /**
   * This starts true so that showEditor, called from init, adds the view.
   */
  var isEditorHidden: Boolean = true
    private set

  init {
    showEditor()
  }

  fun showEditor() {
    // Without this guard, a second call would add a second view.
    if (!isEditorHidden) return
    add(JEditorPane("text/html", html).apply { isEditable = false }, BorderLayout.CENTER)
    isEditorHidden = false
  }

  fun hideEditor() {
    // Removes everything on the panel. showEditor can rebuild the view from the HTML.
    removeAll()
    isEditorHidden = true
  }

  override fun dispose() = hideEditor()
}
