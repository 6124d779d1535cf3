/*
 * Hands out graphics onto one back buffer matching the adapter window's current size, and applies
 * the last colour, background and font set through the setters to each. Each graphics handed out
 * adds one to a counter; clear, flush and dispose reset it to zero, and dispose also drops the
 * buffer.
 */
package com.jetbrains.rdserver.lux.adapter

import com.jetbrains.rdserver.lux.services.LuxHostConnection
import java.awt.Color
import java.awt.Font
import java.awt.FontMetrics
import java.awt.Graphics2D
import java.awt.GraphicsConfiguration
import java.awt.image.BufferedImage

/**
 * Draws an adapter's window for one connection into a back buffer of the window's size; each graphics handed out
 * counts as a draw operation until the next flush sends them.
 */
class LuxGraphicsAdapter(val connection: LuxHostConnection, private val adapter: LuxComponentAdapter) {
  private var color: Color? = null
  private var background: Color? = null
  private var font: Font? = null
  private var graphicsConfiguration: GraphicsConfiguration? = null
  private var drawOperations = 0

  var backBuffer: BufferedImage? = null
    private set

  fun createGraphics(): Graphics2D? {
    val width = adapter.window.width
    val height = adapter.window.height
    // A window with no area gets no graphics and is not counted.
    if (width <= 0 || height <= 0) return null
    // The buffer is reused only at the same size: resizing from 800×600 to 800×601 allocates a new
    // ARGB image and drops the old one.
    val buffer = backBuffer?.takeIf { it.width == width && it.height == height }
                 ?: BufferedImage(width, height, BufferedImage.TYPE_INT_ARGB).also { backBuffer = it }
    drawOperations++
    return buffer.createGraphics().also { g ->
      color?.let { g.color = it }
      background?.let { g.background = it }
      font?.let { g.font = it }
    }
  }

  fun getFontMetrics(font: Font): FontMetrics {
    // Before any buffer exists, a throwaway 1×1 image supplies the metrics; its graphics is
    // disposed after use.
    val g = (backBuffer ?: BufferedImage(1, 1, BufferedImage.TYPE_INT_ARGB)).createGraphics()
    return g.getFontMetrics(font).also { g.dispose() }
  }

  fun setColor(c: Color) {
    color = c
  }

  fun setBackground(c: Color) {
    background = c
  }

  fun setFont(f: Font) {
    font = f
  }

  fun setGraphicsConfiguration(gc: GraphicsConfiguration) {
    graphicsConfiguration = gc
  }

  fun drawOperationsCollected(): Int = drawOperations

  fun clear() {
    drawOperations = 0
  }

  fun flush() {
    drawOperations = 0
  }

  fun dispose() {
    backBuffer = null
    drawOperations = 0
  }
}
