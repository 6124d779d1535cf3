package app.graph.edit;

import java.awt.geom.Line2D;
import java.awt.geom.Rectangle2D;

import app.graph.geom.RectUtil;

/**
 * A line that moved items snap to.
 */
public class SnapLine {
   private final Line2D line;

   public SnapLine(double x1, double y1, double x2, double y2) {
      this.line = new Line2D.Double(x1, y1, x2, y2);
   }

   /** Adds the bounds of the line to the rectangle. */
   public void measure(Rectangle2D rect) {
      Rectangle2D bounds = this.line.getBounds2D();
      // rect is both an input and the result, so it grows to cover the line.
      RectUtil.union(bounds, rect, rect);
   }
}
