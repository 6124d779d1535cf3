package app.tree;

import java.awt.geom.Rectangle2D;

import app.graph.edit.ItemView;
import k.geom.BoundsRect;

/**
 * Gives the bounds of a view that holds other views, and fits the view to them.
 */
public interface BoundsProvider {
   Rectangle2D getBounds(ItemView item);

   BoundsRect getMargins(ItemView item);

   /**
    * Changes the view itself, unlike the two getters above.
    */
   void adjustSize(ItemView item);
}
