/*
 * Mouse mode for the parallel stacks graph view. It pans on left drag, zooms on the wheel and
 * shows the component popup on right release. Hover, press, click and wheel events go to the
 * parallel stacks realizer of the node under the pointer. The last hovered and last pressed nodes
 * are kept, so the previous node gets mouseLeft or mousePressExpired once the pointer or a press
 * reaches another node. Right-button and shift gestures are overridden with empty bodies and do
 * nothing here.
 */
package com.intellij.xdebugger.impl.parallelStacks.base.view

import k.A.e
import java.awt.Component
import java.awt.Cursor
import java.awt.Point
import java.awt.event.MouseEvent
import java.awt.event.MouseWheelEvent
import java.awt.geom.Point2D
import javax.swing.SwingUtilities
import k.k.A4

internal open class ParallelStacksEditMode(private val graphView: UpdatableGraph2DView) : A4(graphView) {

  protected var lastMovedNode: e? = null
  protected var lastClickedNode: e? = null

  protected var lastLeftMouseDown: Point2D = Point2D.Double(0.0, 0.0)

  init {
    graphView.addMouseWheelListener { forwardWheelEvent(this, it) }
  }

  protected open fun onWheelMoved(wheelRotation: Double, point: Point) {
    graphView.zoomWithMouseWheel(wheelRotation, point)

    // find the node under the pointer and pass the wheel event to it
    val worldViewPoint = graphView.k_12()
    val scaleFactor = graphView.J_21()
    val pointMovedResult = Point2D.Double(point.x / scaleFactor + worldViewPoint.x, point.y / scaleFactor + worldViewPoint.y)
    val newActiveNode = J_5().J_52(pointMovedResult.x, pointMovedResult.y).J_6() ?: return
    val parallelStacksRealizer = J_5().getParallelStacksRealizer(newActiveNode) ?: return
    parallelStacksRealizer.onWheelMoved(wheelRotation, point)
  }

  override fun mousePressedLeft(x: Double, y: Double) {
    // Stored as the anchor for mouseDragged. A press on empty space still updates it and clears
    // activePoint, but it leaves lastClickedNode unchanged and expires nothing.
    lastLeftMouseDown = Point2D.Double(x, y)
    graphView.activePoint = null
    val newActiveNode = J_5().J_52(x, y).J_6() ?: return
    if (lastClickedNode != null && newActiveNode != lastClickedNode)
      J_5().getParallelStacksRealizer(lastClickedNode)?.mousePressExpired()

    lastClickedNode = newActiveNode
    J_5().getParallelStacksRealizer(newActiveNode)?.mousePressed(x, y)
  }

  override fun mouseDragged(event: MouseEvent) {
    if (SwingUtilities.isLeftMouseButton(event)) {
      graphView.cursor = Cursor.getPredefinedCursor(Cursor.MOVE_CURSOR)
      graphView.drag(lastLeftMouseDown, event.point)
    }
  }

  override fun mouseReleasedLeft(x: Double, y: Double) {
    graphView.cursor = Cursor.getDefaultCursor()
  }

  override fun mouseReleased(event: MouseEvent) {
    super.mouseReleased(event)
    if (SwingUtilities.isRightMouseButton(event)) {
      graphView.componentPopupMenu?.show(graphView as Component, event.x, event.y)
    }
  }

  override fun mouseMoved(x: Double, y: Double) {
    val newMouseOver = J_5().J_52(x, y).J_6()
    if (lastMovedNode != null && newMouseOver != lastMovedNode)
      J_5().getParallelStacksRealizer(lastMovedNode)?.mouseLeft()

    // Becomes null over empty space, so the next node hit is treated as newly entered.
    lastMovedNode = newMouseOver

    newMouseOver ?: return
    J_5().getParallelStacksRealizer(newMouseOver)?.mouseMoved(x, y)
  }

  override fun mouseClicked(event: MouseEvent) {
    val worldViewPoint = graphView.k_12()
    val scaleFactor = graphView.J_21()
    val pointMovedResult = Point2D.Double(event.x / scaleFactor + worldViewPoint.x, event.y / scaleFactor + worldViewPoint.y)

    val mouseOverNode = J_5().J_52(pointMovedResult.x, pointMovedResult.y).J_6()
    // Only a click count of exactly 2 counts as a double click, so a triple click is passed as
    // false.
    J_5().getParallelStacksRealizer(mouseOverNode)?.mouseClicked(event.clickCount == 2, pointMovedResult.x, pointMovedResult.y)
  }

  override fun mouseDraggedRight(x: Double, y: Double) {
  }

  override fun mousePressedRight(x: Double, y: Double) {
  }

  override fun mouseReleasedRight(x: Double, y: Double) {
  }

  override fun mouseShiftPressedRight(x: Double, y: Double) {
  }

  override fun mouseShiftPressedLeft(x: Double, y: Double) {
  }

  override fun mouseShiftReleasedLeft(x: Double, y: Double) {
  }

  companion object {
    private fun forwardWheelEvent(mode: ParallelStacksEditMode, event: MouseWheelEvent) {
      // preciseWheelRotation can be fractional on high-resolution wheels and touchpads, so zoom
      // steps are not limited to whole notches.
      val wheelRotation = event.preciseWheelRotation
      val point = event.point

      mode.onWheelMoved(wheelRotation, point)
    }
  }
}
