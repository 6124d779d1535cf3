/*
 * A content panel for an in-memory image plot. Its editor has no file and its format is "png", and
 * it paints the image at the top-left corner at the image's own size.
 */
package com.intellij.python.scientific.figures.image

import com.intellij.python.scientific.figures.base.FigureContentPanelBase
import com.intellij.python.scientific.figures.base.FigureFileEditor
import java.awt.Dimension
import java.awt.Graphics
import java.awt.image.BufferedImage

/** The tab panel of an image plot: it draws the image. */
class ImageContentPanel(private val image: BufferedImage) : FigureContentPanelBase(FigureFileEditor("plot.png", null), "png") {
  override val isPngAvailable: Boolean get() = true

  /**
   * For example, an 800×600 image gives an 800×600 PNG when componentToByteArray paints a panel
   * that has not been laid out.
   */
  override fun getPreferredSize(): Dimension = Dimension(image.width, image.height)

  override fun paintComponent(g: Graphics) {
    super.paintComponent(g)
    g.drawImage(image, 0, 0, null)
  }
}
