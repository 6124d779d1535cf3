/*
 * Makes points; origin() hands out one shared point at (0, 0), never a fresh one.
 */
package app.geom;

public final class PointUtil {
   private static final Point2 ORIGIN = new Point2(0.0, 0.0);

   private PointUtil() {
   }

   public static Point2 of(double x, double y) {
      return new Point2(x, y);
   }

   public static Point2 origin() {
      return ORIGIN;
   }
}
