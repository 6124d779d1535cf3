/*
 * An immutable point: both coordinates are fixed at construction and read through the point view
 * interface.
 */
package app.geom;

/**
 * A point with double coordinates.
 */
public class Point2 implements PointView {
   private final double x;
   private final double y;

   public Point2(double x, double y) {
      this.x = x;
      this.y = y;
   }

   public double getX() {
      return this.x;
   }

   public double getY() {
      return this.y;
   }
}
