package com.intellij.python.scientific.figures.interactive

import com.intellij.openapi.project.Project
import com.intellij.python.scientific.figures.base.FigureBase
import com.intellij.python.scientific.figures.base.FigureContentPanelBase
import java.awt.image.BufferedImage
import javax.swing.Icon

/** A figure shown as HTML (e.g. an Altair chart), with a still image of it where the kernel sent one. */
class InteractiveFigure(val html: String, val image: BufferedImage?, icon: Icon, project: Project) : FigureBase(project, icon) {
  /**
   * The panel is told only whether a still image exists, and that is all isPngAvailable reports.
   */
  override fun createContentPanel(): FigureContentPanelBase = InteractiveContentPanel(html, image != null)

  companion object {
    fun createDefault(html: String, image: BufferedImage?, icon: Icon, project: Project): InteractiveFigure = InteractiveFigure(html, image, icon, project)
  }
}
