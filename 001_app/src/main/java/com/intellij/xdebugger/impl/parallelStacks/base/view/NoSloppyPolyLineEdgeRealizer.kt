/*
 * Base polyline edge realizer whose copies carry over three settings from the realizer being
 * copied.
 */
package com.intellij.xdebugger.impl.parallelStacks.base.view

import java.awt.Graphics2D
import k.k.AO
import k.k.Gx

// Sloppy painting falls back to the regular full-detail painting
open class NoSloppyPolyLineEdgeRealizer : AO() {
  override fun paintSloppy(g: Graphics2D?) {
    super.paint(g)
  }

  /**
   * A null source yields a realizer with default settings. Otherwise the values from J_21, p_4 and
   * J_23 are copied in that order.
   */
  override fun createCopy(other: Gx?) : Gx {
    val copy: NoSloppyPolyLineEdgeRealizer = NoSloppyPolyLineEdgeRealizer()
    if (other != null) {
      copy.J(other.J_21())
      copy.k(other.p_4())
      copy.J(other.J_23())
    }
    return copy
  }
}
