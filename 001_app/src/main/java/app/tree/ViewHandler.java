package app.tree;

import java.awt.geom.Rectangle2D;

import app.geom.BoundsRect;

/**
 * Looks after the bounds and the visibility of a view.
 */
public interface ViewHandler {
   void updateVisibility(boolean visible);

   boolean isVisibleNow();

   Rectangle2D getBounds();

   void setLocation(BoundsRect location);

   BoundsRect getLocation();

   /** The bounds of the view with the space of its labels. */
   default Rectangle2D getOuterBounds() {
      return this.getBounds();
   }

   /**
    * Defaults to getLocation.
    */
   default BoundsRect getInsets() {
      return this.getLocation();
   }
}
