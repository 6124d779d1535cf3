package app.graph.edit;

import java.awt.Graphics2D;
import java.awt.Shape;

import app.graph.geom.PaintResult;

/**
 * Makes the fill and stroke shapes of an item and paints them in a frame.
 */
public abstract class PainterBase {
   public abstract PaintResult createFillShape(ModelItem item);

   public abstract PaintResult createStrokeShape(ModelItem item);

   /**
    * x, y, w and h give the frame to paint in.
    */
   public abstract void paintFill(ModelItem item, Graphics2D g, double x, double y, double w, double h);

   public abstract void paintStroke(ModelItem item, Graphics2D g, double x, double y, double w, double h);

   protected PaintResult wrap(ModelItem item, Shape shape) {
      // Pairs the shape with its item, so the result names the item it belongs to.
      return new PaintResult(item, shape);
   }
}
