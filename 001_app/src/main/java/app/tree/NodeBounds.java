package app.tree;

import java.awt.geom.Rectangle2D;

import app.geom.BoundsRect;
import app.graph.edit.ItemView;

/**
 * The bounds provider of a view under the names the views call.
 */
public interface NodeBounds extends BoundsProvider {
   default Rectangle2D boundsOf(ItemView item) {
      return this.getBounds(item);
   }

   default BoundsRect locationOf(ItemView item) {
      k.geom.BoundsRect margins = this.getMargins(item);
      // Converts the k.geom margins to app.geom, keeping top, left, bottom and right in that
      // order.
      return new BoundsRect(margins.top, margins.left, margins.bottom, margins.right);
   }

   default void apply(ItemView item) {
      this.adjustSize(item);
   }
}
