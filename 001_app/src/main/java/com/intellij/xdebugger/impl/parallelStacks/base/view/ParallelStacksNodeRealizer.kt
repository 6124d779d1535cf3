package com.intellij.xdebugger.impl.parallelStacks.base.view

import k.k.v_
import java.awt.Point

/**
 * The view of a stack node (of a [T]); the edit mode hands it the mouse over it, and the edges
 * between two active nodes are drawn as active.
 */
abstract class ParallelStacksNodeRealizer<T> : v_() {
  /**
   * False until set; an edge is drawn as active only between two active nodes.
   */
  var isActive: Boolean = false

  /**
   * Every hook does nothing by default; a node overrides only the input it reacts to.
   */
  open fun onWheelMoved(wheelRotation: Double, point: Point) {}
  open fun mousePressed(x: Double, y: Double) {}
  open fun mousePressExpired() {}
  open fun mouseMoved(x: Double, y: Double) {}
  open fun mouseLeft() {}
  open fun mouseClicked(isDoubleClick: Boolean, x: Double, y: Double) {}
}
