package app.graph.edit;

import java.awt.Graphics2D;
import java.awt.Shape;

/**
 * Gives the shapes of an item and paints its fill and its outline in a frame.
 */
public interface ShapePainter {
   Shape fillShapeOf(ModelItem item);

   Shape strokeShapeOf(ModelItem item);

   /**
    * x, y, w and h give the frame to paint in, apart from the item's own bounds.
    */
   void paintFill(ModelItem item, Graphics2D g, double x, double y, double w, double h);

   void paintStroke(ModelItem item, Graphics2D g, double x, double y, double w, double h);
}
