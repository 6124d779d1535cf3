package com.intellij.xdebugger.impl.parallelStacks.base.view

import k.k.G0
import k.k.GraphCanvas
import java.awt.Point
import java.awt.geom.Point2D
import kotlin.math.pow

/**
 * The view of the parallel stacks graph: it zooms around the pointer, is dragged by a world point
 * and remembers the point last made active.
 */
open class UpdatableGraph2DView(graph: G0) : GraphCanvas(graph) {
  var activePoint: Point2D? = null

  /** Each wheel step zooms by a tenth, out for positive rotations, keeping the world point under [point]. */
  fun zoomWithMouseWheel(wheelRotation: Double, point: Point) {
    // World point under the pointer, computed at the old zoom.
    val worldX = point.x / zoom + viewPoint.x
    val worldY = point.y / zoom + viewPoint.y
    // Example: zoom 2, rotation -1 gives 2.2, rotation 1 gives about 1.82; two steps out divide by
    // 1.21.
    zoom *= 1.1.pow(-wheelRotation)
    // Keeps that world point under the pointer. Example: point.x 100, viewPoint.x 0, zoom 2 to 2.2
    // gives world 50 and viewPoint.x about 4.55.
    viewPoint.setLocation(worldX - point.x / zoom, worldY - point.y / zoom)
    repaint()
  }

  /** Moves the view so that the world point [from] lies under the screen point [to]. */
  fun drag(from: Point2D, to: Point) {
    // Example: from (50, 30), to (100, 60), zoom 2 gives viewPoint (0, 0).
    viewPoint.setLocation(from.x - to.x / zoom, from.y - to.y / zoom)
    repaint()
  }
}
