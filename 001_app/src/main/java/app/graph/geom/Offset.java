/*
 * Holds a fixed shift along x and y; a snap candidate returns both as MAX_VALUE when out of reach.
 */
package app.graph.geom;

/**
 * A shift on both axes.
 */
public class Offset {
   private final double x;
   private final double y;

   public Offset(double x, double y) {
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
