/*
 * Wraps a client screen model as an AWT graphics configuration with its own single-configuration
 * device, so AWT code can ask for the screen's bounds, scale transform and color model. The device
 * and the configuration point at each other. Equality follows the model, so two wrappers of equal
 * models count as the same configuration.
 */
package com.jetbrains.rdserver.lux.awt.graphics

import com.jetbrains.rd.ide.model.LxGraphicsConfiguration
import java.awt.GraphicsConfiguration
import java.awt.GraphicsDevice
import java.awt.Rectangle
import java.awt.geom.AffineTransform
import java.awt.image.ColorModel

/** The graphics configuration of one client screen: its bounds and scale. */
class LuxGraphicsConfiguration(val model: LxGraphicsConfiguration) : GraphicsConfiguration() {
  private val device = object : GraphicsDevice() {
    override fun getType(): Int = TYPE_RASTER_SCREEN
    override fun getIDstring(): String = "Lux screen ${model.screenId}"
    override fun getConfigurations(): Array<GraphicsConfiguration> = arrayOf(this@LuxGraphicsConfiguration)
    override fun getDefaultConfiguration(): GraphicsConfiguration = this@LuxGraphicsConfiguration
  }

  override fun getDevice(): GraphicsDevice = device

  override fun getColorModel(): ColorModel = ColorModel.getRGBdefault()

  override fun getColorModel(transparency: Int): ColorModel = ColorModel.getRGBdefault()

  /**
   * The model's one scale goes to both axes: a scale of 2.0 maps a 10 by 10 user-space area to 20
   * by 20 device pixels.
   */
  override fun getDefaultTransform(): AffineTransform = AffineTransform.getScaleInstance(model.scale, model.scale)

  override fun getNormalizingTransform(): AffineTransform = AffineTransform()

  override fun getBounds(): Rectangle = model.bounds.let { Rectangle(it.x, it.y, it.width, it.height) }

  override fun equals(other: Any?): Boolean = other is LuxGraphicsConfiguration && other.model == model

  override fun hashCode(): Int = model.hashCode()

  override fun toString(): String = "LuxGraphicsConfiguration($model)"
}
