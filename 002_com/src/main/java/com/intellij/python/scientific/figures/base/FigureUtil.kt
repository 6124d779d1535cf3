package com.intellij.python.scientific.figures.base

import java.awt.image.BufferedImage
import java.io.ByteArrayInputStream
import javax.imageio.ImageIO

/** Figure image helpers. */
object FigureUtil {
  /** The image encoded in the bytes (PNG, JPEG …), or null where they hold none. */
  fun fromRawBytes(bytes: ByteArray): BufferedImage? = ImageIO.read(ByteArrayInputStream(bytes))
}
