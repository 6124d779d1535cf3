package com.jetbrains.thinclient.unattendedHost

import com.jetbrains.rd.ide.model.LxGraphicsConfiguration
import com.jetbrains.rd.ide.model.LxRectangle
import java.awt.GraphicsConfiguration

/** The model of a client screen: its index among the screens, bounds and scale. */
fun GraphicsConfiguration.toModel(): LxGraphicsConfiguration {
  val screens = device.let { java.awt.GraphicsEnvironment.getLocalGraphicsEnvironment().screenDevices.toList() }
  val b = bounds
  // The index is -1 if device is not among the local screens. Only the horizontal scale is sent,
  // for example 2.0 at 200%.
  return LxGraphicsConfiguration(screens.indexOf(device), LxRectangle(b.x, b.y, b.width, b.height), defaultTransform.scaleX)
}
