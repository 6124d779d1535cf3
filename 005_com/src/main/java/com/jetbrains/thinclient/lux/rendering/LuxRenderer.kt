/*
 * Subscribes to the host's draw operations for the lifetime, draws text commands onto an ARGB back
 * buffer, notifies listeners and repaints. The buffer is created on the first operation and
 * replaced when the panel's size changes.
 */
package com.jetbrains.thinclient.lux.rendering

import com.jetbrains.rd.ide.model.LxDrawOperation
import com.jetbrains.rd.ide.model.LxDrawTextCommand
import com.jetbrains.rd.ide.model.LxGraphics
import com.jetbrains.rd.util.lifetime.Lifetime
import com.jetbrains.thinclient.lux.swing.LuxFrontendPanel
import java.awt.Graphics2D
import java.awt.image.BufferedImage
import java.util.concurrent.CopyOnWriteArrayList

/** Applies the host's draw operations on a back buffer of the panel's size and paints the buffer. */
class LuxRenderer(lifetime: Lifetime, private val panel: LuxFrontendPanel, graphics: LxGraphics) {
  /**
   * Copy-on-write, so listeners can be added or removed while an operation is being dispatched.
   */
  val listeners: MutableList<LuxRendererListener> = CopyOnWriteArrayList()
  private var buffer: BufferedImage? = null

  init {
    graphics.operations.advise(lifetime) { apply(it) }
  }

  /** A new buffer when the panel's size changed (the host repaints into it). */
  fun updateRenderer() {
    // A zero-sized panel still gets a 1x1 buffer, because BufferedImage rejects zero dimensions.
    val width = panel.width.coerceAtLeast(1)
    val height = panel.height.coerceAtLeast(1)
    val current = buffer
    if (current == null || current.width != width || current.height != height) {
      // The replacement buffer starts empty; nothing drawn earlier is copied over.
      buffer = BufferedImage(width, height, BufferedImage.TYPE_INT_ARGB)
    }
    panel.repaint()
  }

  private fun apply(operation: LxDrawOperation) {
    if (buffer == null) updateRenderer()
    // Commands other than text leave the buffer unchanged but still reach the listeners.
    val g = buffer!!.createGraphics()
    try {
      (operation.command as? LxDrawTextCommand)?.let { g.drawString(it.text, it.x, it.y) }
    }
    finally {
      // The graphics context is disposed even if drawing throws.
      g.dispose()
    }
    listeners.forEach { it.afterDrawOperationAppliedOnBuffer(operation) }
    panel.repaint()
  }

  fun draw(g: Graphics2D) {
    buffer?.let { g.drawImage(it, 0, 0, null) }
  }

  /**
   * Four bytes per ARGB pixel: a 100x50 buffer counts 20000 bytes, and no buffer counts 0.
   */
  val bitmapSizeInBytes: Long get() = buffer?.let { it.width.toLong() * it.height * 4 } ?: 0
}
