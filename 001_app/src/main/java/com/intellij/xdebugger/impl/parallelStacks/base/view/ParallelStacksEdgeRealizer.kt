/*
 * Paints a graph edge that switches to a thicker stroke in the active-frame color when both nodes
 * reached through J_8() are active. The style is set in init and recomputed only when
 * updateActivity is called. Stroke widths are multiplied by JBUI.pixScale, so they grow on
 * high-density screens.
 */
package com.intellij.xdebugger.impl.parallelStacks.base.view

import com.intellij.util.ui.JBUI
import k.k.D3
import k.k.G0
import k.k.vP

class ParallelStacksEdgeRealizer(private val graph: G0) : NoSloppyPolyLineEdgeRealizer() {

  var isActive: Boolean = false
    private set

  init {
    J(vP.m)
    updateLineStyle(isActive)
  }

  fun updateActivity() {
    val isActive = computeActivity()
    this.isActive = isActive
    updateLineStyle(isActive)
  }

  private fun computeActivity(): Boolean {
    // Elvis binds tighter than &&, so a node without a parallel stacks realizer counts as inactive
    // and the edge stays inactive.
    return graph.getParallelStacksRealizer(J_8().k_4())?.isActive ?: false &&
           graph.getParallelStacksRealizer(J_8().J_6())?.isActive ?: false
  }

  private fun updateLineStyle(isActive: Boolean) {
    if (isActive) {
      k(ParallelStacksColors.ACTIVE_FRAME_LINE_COLOR)
      J(createStroke(3.0f))
    } else {
      J(createStroke(1.5f))
      k(ParallelStacksColors.ARROW_LINE_COLOR)
    }
  }

  private fun createStroke(width: Float): D3 {
    return D3.J(width * JBUI.pixScale(), 0, 0, 1.45f, null, 0f)
  }
}
