package com.intellij.python.scientific.figures.image

import com.intellij.ui.docking.DockableContent
import java.awt.image.BufferedImage

/** An image plot being dragged between dock containers. */
class ImageDockableContent(private val image: BufferedImage) : DockableContent<BufferedImage> {
  /**
   * The key is the image itself, and the drop target builds a new figure from it.
   */
  override fun getKey(): BufferedImage = image
}
