package app.graph.edit;

import java.awt.Graphics2D;
import java.awt.geom.Line2D;

/**
 * Paints an arrow from one point to another.
 */
public class ArrowPainter {
   public void drawArrow(Graphics2D g, double x1, double y1, double x2, double y2) {
      // Draws the straight line between the two points in the graphics' current color and stroke.
      g.draw(new Line2D.Double(x1, y1, x2, y2));
   }
}
