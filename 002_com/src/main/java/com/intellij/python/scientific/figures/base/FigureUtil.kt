package com.intellij.python.scientific.figures.base

import java.awt.image.BufferedImage
import java.io.ByteArrayInputStream
import java.io.ByteArrayOutputStream
import javax.imageio.ImageIO
import javax.swing.JComponent

/** Figure image helpers. */
object FigureUtil {
  /** The image encoded in the bytes (PNG, JPEG …), or null where they hold none. */
  fun fromRawBytes(bytes: ByteArray): BufferedImage? = ImageIO.read(ByteArrayInputStream(bytes))

  /** The component as drawn at its size (its preferred size before it was laid out), encoded as PNG. */
  fun componentToByteArray(component: JComponent): ByteArray {
    // A component that has not been laid out has width or height 0, so its preferred size is drawn
    // instead.
    val size = if (component.width > 0 && component.height > 0) component.size else component.preferredSize
    // BufferedImage rejects a side of 0, so each side is at least 1 pixel.
    val image = BufferedImage(size.width.coerceAtLeast(1), size.height.coerceAtLeast(1), BufferedImage.TYPE_INT_ARGB)
    val graphics = image.createGraphics()
    try {
      // paint draws at the component's current size, so the component is first set to the size
      // being drawn.
      component.setSize(size)
      component.paint(graphics)
    }
    finally {
      graphics.dispose()
    }
    return ByteArrayOutputStream().also { ImageIO.write(image, "png", it) }.toByteArray()
  }
}
