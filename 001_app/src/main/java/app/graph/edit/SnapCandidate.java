package app.graph.edit;

import app.graph.geom.Offset;

/**
 * A point, given relative to the origin of a drag, that the dragged element snaps to within a
 * radius.
 */
public class SnapCandidate {
   private final double x;
   private final double y;

   public SnapCandidate(double x, double y) {
      this.x = x;
      this.y = y;
   }

   public double distance(double radius, double dx, double dy) {
      // Plain distance from the drag to the point: point (10, 0) and drag (7, 4) give 5.
      return Math.hypot(this.x - dx, this.y - dy);
   }

   /** The shift that brings the drag onto the point, or none (MAX_VALUE) beyond the radius. */
   public Offset offsetTo(double radius, double dx, double dy) {
      if (this.distance(radius, dx, dy) > radius) {
         // MAX_VALUE on both axes marks no snap; test for it before applying the offset.
         return new Offset(Double.MAX_VALUE, Double.MAX_VALUE);
      }
      // For the example above with radius 5 this is (3, -4).
      return new Offset(this.x - dx, this.y - dy);
   }

   public boolean snapsX() {
      return true;
   }

   public boolean snapsY() {
      return true;
   }

   /** How far beyond the radius the drag is; 0 within it. */
   public double depthAt(double radius, double dx, double dy) {
      // Radius 5 and distance 8 give 3.
      return Math.max(0.0, this.distance(radius, dx, dy) - radius);
   }
}
