package com.intellij.xdebugger.impl.parallelStacks.base.view

import java.awt.Color

/** The colours of the parallel stacks graph. */
object ParallelStacksColors {
  /**
   * Fixed RGB values; they do not follow the theme.
   */
  val ACTIVE_FRAME_LINE_COLOR: Color = Color(0x3574F0)
  val ARROW_LINE_COLOR: Color = Color(0x8C8C8C)
}
