package com.intellij.xdebugger.impl.parallelStacks.base.view

import java.awt.Graphics2D
import k.k.AO

internal class InvisibleEdgeRealizer : AO() {

  /**
   * Paints nothing, so the edge stays in the layout but is never visible.
   */
  override fun paint(gfx: Graphics2D?) {
    // nothing to paint
  }

  override fun paintSloppy(gfx: Graphics2D?) {
    // nothing to paint
  }
}
