package app.layout;

import java.awt.Shape;

import app.geom.SpatialItem;

/**
 * An area that routes should keep away from.
 */
class Corridor implements SpatialItem {
   private final Shape shape;

   Corridor(Shape shape) {
      // Keeps the shape reference as given, not a copy.
      this.shape = shape;
   }

   Shape getShape() {
      return this.shape;
   }
}
