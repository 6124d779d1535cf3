package app.geom;

import java.awt.BasicStroke;
import java.awt.Shape;
import java.awt.geom.Area;

/**
 * Tests between shapes and segments.
 */
public final class Geometry {
   private Geometry() {
   }

   /** Whether the segment comes within <code>distance</code> of the shape. */
   public static boolean touches(Shape shape, LineSegment line, double distance) {
      // A stroke twice the distance wide reaches that distance on each side: distance 3 gives
      // width 6. The 0.001 floor keeps a thin band when the distance is zero or less.
      Area near = new Area(new BasicStroke((float)Math.max(2.0 * distance, 0.001)).createStrokedShape(line.toLine()));
      near.intersect(new Area(shape));
      return !near.isEmpty();
   }
}
