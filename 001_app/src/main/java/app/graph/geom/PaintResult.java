package app.graph.geom;

import java.awt.Shape;

/**
 * A shape made for an item, with the item it was made for.
 */
public class PaintResult {
   private final Object item;
   private final Shape shape;

   /**
    * Neither argument is checked, so a null item or shape is kept as given.
    */
   public PaintResult(Object item, Shape shape) {
      this.item = item;
      this.shape = shape;
   }
}
