package app.graph.edit;

import java.awt.geom.Rectangle2D;

/**
 * Makes the shape that shows a snap line in a rectangle.
 */
public interface LineShapeFactory {
   Drawable createShape(Rectangle2D area);
}
