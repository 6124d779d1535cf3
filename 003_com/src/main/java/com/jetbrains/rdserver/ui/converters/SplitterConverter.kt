/*
 * Builds BeControl models from Swing content: two optional controls become a splitter only when
 * both exist, and hidden or null-reporting components are dropped before conversion.
 */
package com.jetbrains.rdserver.ui.converters

import com.intellij.openapi.ui.NullableComponent
import com.jetbrains.ide.model.uiautomation.BeControl
import com.jetbrains.rd.ui.bedsl.dsl.splitter
import com.jetbrains.rd.util.lifetime.Lifetime
import javax.swing.JComponent

fun createSplitter(firstComponent: BeControl?, secondComponent: BeControl?, isVertical: Boolean, proportion: Float):
BeControl? {
  if (firstComponent != null && secondComponent != null) {
    return splitter(
      firstComponent, secondComponent, isVertical, proportion
    )
  }
  // One missing side returns the other control unwrapped; both missing gives null.
  return firstComponent ?: secondComponent
}

internal fun JComponent.toBeModelIfVisible(trackOptions: TrackOptions?, lifetime: Lifetime?): BeControl? {
  if (!isVisible) return null
  if (NullableComponent.Check.isNull(this)) return null
  return toBeModel(trackOptions, lifetime)
}
