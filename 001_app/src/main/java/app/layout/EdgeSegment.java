/*
 * Holds one straight piece of an edge's route as a spatial item. It records the owning edge, the
 * piece's index in the route, its line and whether the router may move it, and it offers static
 * accessors for the index and the line.
 */
package app.layout;

import app.geom.LineSegment;
import app.geom.SpatialItem;
import app.reflect.Edge;

/**
 * One straight segment of an edge's route, with its place in the route.
 */
class EdgeSegment implements SpatialItem {
   private final Edge edge;
   private final int index;
   private final LineSegment line;
   private final boolean movable;

   EdgeSegment(Edge edge, int index, LineSegment line, boolean movable) {
      this.edge = edge;
      this.index = index;
      this.line = line;
      this.movable = movable;
   }

   Edge getEdge() {
      return this.edge;
   }

   LineSegment getLine() {
      return this.line;
   }

   boolean isMovable() {
      return this.movable;
   }

   /**
    * The index has no instance getter, so callers read it through this static accessor.
    */
   static int getIndex(EdgeSegment segment) {
      return segment.index;
   }

   static LineSegment lineOf(EdgeSegment segment) {
      return segment.line;
   }
}
