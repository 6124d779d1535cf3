/*
 * Immutable point with double coordinates and Euclidean distance.
 */
package graph.geom;

/**
 * A point with double coordinates.
 */
public class Connector {
   public final double x;
   public final double y;

   public Connector(double x, double y) {
      this.x = x;
      this.y = y;
   }

   public double getX() {
      return this.x;
   }

   public double getY() {
      return this.y;
   }

   /**
    * Math.hypot gives the straight-line distance, e.g. 5 from (0, 0) to (3, 4).
    */
   public double distanceTo(double x, double y) {
      return Math.hypot(this.x - x, this.y - y);
   }
}
