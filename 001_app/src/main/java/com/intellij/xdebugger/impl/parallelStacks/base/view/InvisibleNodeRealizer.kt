/*
 * Node realizer that paints nothing in full or sloppy mode. Its createCopy returns the given
 * realizer instead of a new one.
 */
package com.intellij.xdebugger.impl.parallelStacks.base.view

import java.awt.Graphics2D
import k.k.v_

internal class InvisibleNodeRealizer : v_() {

  override fun createCopy(realizer: v_) = realizer

  override fun paintNode(gfx: Graphics2D?) {
    // nothing to paint
  }

  override fun paintSloppy(gfx: Graphics2D?) {
    // nothing to paint
  }
}
