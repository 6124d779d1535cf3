/*
 * Wraps a still image as a Plots figure. Its thumbnail is the image resized to a
 * PyPlotToolWindow.PREVIEW_SIZE square. Its tab shows an ImageContentPanel, and its dockable form
 * is an ImageDockableContent, both built from the same image. ImageDockableContentFigureFactory
 * turns that dockable form back into a figure through createDefault.
 */
package com.intellij.python.scientific.figures.image

import com.intellij.openapi.project.Project
import com.intellij.python.scientific.figures.WithDockableContent
import com.intellij.python.scientific.figures.base.FigureBase
import com.intellij.python.scientific.figures.base.FigureContentPanelBase
import com.intellij.python.scientific.ui.PyPlotToolWindow
import com.intellij.ui.docking.DockableContent
import com.intellij.util.IconUtil
import java.awt.image.BufferedImage
import javax.swing.ImageIcon

/** A still image plot; its thumbnail is the image scaled to the preview size. */
class ImageFigure(val image: BufferedImage, project: Project, override val searchKey: Any?) :
  FigureBase(project, IconUtil.toSize(ImageIcon(image), PyPlotToolWindow.PREVIEW_SIZE, PyPlotToolWindow.PREVIEW_SIZE)), WithDockableContent {

  /**
   * FigureBase's lazy tabInfo calls this once per figure.
   */
  override fun createContentPanel(): FigureContentPanelBase = ImageContentPanel(image)

  /**
   * Each call makes new dockable content whose key is this same image object.
   */
  override fun createDockableContent(): DockableContent<*> = ImageDockableContent(image)

  companion object {
    fun createDefault(image: BufferedImage, project: Project, searchKey: Any?): ImageFigure = ImageFigure(image, project, searchKey)
  }
}
