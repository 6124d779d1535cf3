/*
 * Unions and intersects rectangles, treating a negative width or height as empty, so an empty
 * rectangle never stretches or clips the other's bounds.
 */
package app.graph.geom;

import java.awt.geom.Rectangle2D;

/**
 * Union and intersection of rectangles where a negative width or height means empty.
 */
public final class RectUtil {
   private RectUtil() {
   }

   public static void union(Rectangle2D first, Rectangle2D second, Rectangle2D result) {
      // An empty first rectangle adds nothing, so the result copies the second, empty or not.
      if (first.getWidth() < 0 || first.getHeight() < 0) {
         result.setRect(second);
      } else if (second.getWidth() < 0 || second.getHeight() < 0) {
         result.setRect(first);
      } else {
         Rectangle2D.union(first, second, result);
      }
   }

   public static void intersect(Rectangle2D first, Rectangle2D second, Rectangle2D result) {
      if (first.getWidth() < 0 || first.getHeight() < 0 || second.getWidth() < 0 || second.getHeight() < 0) {
         // Width and height -1 keep the result empty under this same rule.
         result.setRect(0, 0, -1, -1);
      } else {
         Rectangle2D.intersect(first, second, result);
      }
   }
}
