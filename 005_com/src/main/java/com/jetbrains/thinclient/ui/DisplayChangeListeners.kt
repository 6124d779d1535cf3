/*
 * Suppresses the module-export warning because the listener uses JDK-internal sun.awt and
 * sun.java2d classes.
 */
@file:Suppress("JAVA_MODULE_DOES_NOT_EXPORT_PACKAGE")

package com.jetbrains.thinclient.ui

import com.jetbrains.rd.util.lifetime.Lifetime
import sun.awt.DisplayChangedListener
import sun.java2d.SunGraphicsEnvironment
import java.awt.GraphicsEnvironment

/** Calls [listener] when the screens or their modes change, while [lifetime] lasts. */
fun addDisplayChangeListener(lifetime: Lifetime, listener: () -> Unit) {
  // On any other graphics environment nothing is registered and listener never runs.
  val environment = GraphicsEnvironment.getLocalGraphicsEnvironment() as? SunGraphicsEnvironment ?: return
  val displayListener = object : DisplayChangedListener {
    override fun displayChanged() = listener()
    override fun paletteChanged() = Unit
  }
  // The listener is added only if lifetime is still alive, and it is removed when the lifetime
  // terminates.
  lifetime.bracketIfAlive({ environment.addDisplayChangedListener(displayListener) },
                          { environment.removeDisplayChangedListener(displayListener) })
}
