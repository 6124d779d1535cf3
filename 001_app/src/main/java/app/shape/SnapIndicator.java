package app.shape;

import java.awt.geom.Rectangle2D;

/**
 * The area that a dragged element takes, for the snapping of the edges it brings along.
 */
public final class SnapIndicator {
   private final Rectangle2D area;

   private SnapIndicator(Rectangle2D area) {
      this.area = area;
   }

   public static SnapIndicator of(Rectangle2D area) {
      // Clones on the way in and again on the way out, so callers never share the kept area.
      return new SnapIndicator((Rectangle2D)area.clone());
   }

   public Rectangle2D getArea() {
      return (Rectangle2D)this.area.clone();
   }
}
