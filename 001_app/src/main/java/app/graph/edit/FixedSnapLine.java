package app.graph.edit;

import java.awt.Graphics2D;
import java.awt.Rectangle;
import java.awt.geom.Line2D;
import java.awt.geom.Rectangle2D;

/**
 * A snap line at a fixed place; its shape is the line down the middle of the given area.
 */
public class FixedSnapLine extends SnapLine implements LineShapeFactory {
   public FixedSnapLine(double x1, double y1, double x2, double y2) {
      super(x1, y1, x2, y2);
   }

   public Drawable createShape(final Rectangle2D area) {
      return new Drawable() {
         public void paint(Graphics2D g) {
            // A vertical line at the area's center x, from its top to its bottom. The area
            // 0,0,10,20 gives 5,0 to 5,20.
            g.draw(new Line2D.Double(area.getCenterX(), area.getMinY(), area.getCenterX(), area.getMaxY()));
         }

         public Rectangle getBounds() {
            return area.getBounds();
         }
      };
   }
}
