// Stand-in for the host platform: screen helpers.
package com.intellij.ui

import java.awt.GraphicsEnvironment
import java.awt.Rectangle

object ScreenUtil {
  /** Moves and shrinks [rectangle] in place so that it lies on the default screen. */
  @JvmStatic
  fun fitToScreen(rectangle: Rectangle) {
    if (GraphicsEnvironment.isHeadless()) return
    val screen = GraphicsEnvironment.getLocalGraphicsEnvironment().defaultScreenDevice.defaultConfiguration.bounds
    rectangle.width = minOf(rectangle.width, screen.width)
    rectangle.height = minOf(rectangle.height, screen.height)
    rectangle.x = rectangle.x.coerceIn(screen.x, screen.x + screen.width - rectangle.width)
    rectangle.y = rectangle.y.coerceIn(screen.y, screen.y + screen.height - rectangle.height)
  }
}
