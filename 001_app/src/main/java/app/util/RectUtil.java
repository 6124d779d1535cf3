package app.util;

import java.awt.Rectangle;
import java.awt.geom.AffineTransform;
import java.awt.geom.Rectangle2D;

/**
 * Rectangle helpers.
 */
public final class RectUtil {
   private RectUtil() {
   }

   /** Puts into the result the bounds of the given rectangle after the transform. */
   public static void transform(double x, double y, double width, double height, AffineTransform transform, Rectangle result) {
      // Takes the axis-aligned box around the transformed shape, rounded outward to whole numbers.
      // A 3 by 3 square scaled by 0.5 gives a 2 by 2 Rectangle.
      result.setBounds(transform.createTransformedShape(new Rectangle2D.Double(x, y, width, height)).getBounds());
   }
}
