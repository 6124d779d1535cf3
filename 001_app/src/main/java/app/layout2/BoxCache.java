/*
 * Computes a group's box as the union of its members' rectangles, grown by the inset on all four
 * sides; a group with no members keeps its own current rectangle, with no inset.
 */
package app.layout2;

import java.awt.geom.Rectangle2D;

import app.layout.LayoutGraph2;
import app.reflect.CellList;
import app.reflect.NodeCursor;
import app.reflect.Node;

/**
 * The bounds a group needs around its members, with an inset on each side.
 */
class BoxCache {
   private double inset = 10.0;

   void init(Object options) {
      this.inset = 10.0;
   }

   void refresh(Object options) {
   }

   Rectangle2D getBounds(LayoutGraph2 graph, Node group, CellList members) {
      Rectangle2D bounds = null;
      for (NodeCursor cursor = members.nodes(); cursor.ok(); cursor.next()) {
         Node node = cursor.node();
         Rectangle2D box = new Rectangle2D.Double(graph.getX(node), graph.getY(node), graph.getWidth(node), graph.getHeight(node));
         if (bounds == null) {
            bounds = box;
         } else {
            bounds.add(box);
         }
      }
      if (bounds == null) {
         return new Rectangle2D.Double(graph.getX(group), graph.getY(group), graph.getWidth(group), graph.getHeight(group));
      }
      // Moves the corner back by the inset and widens each size by twice the inset; for example, a
      // union of 0,0,40,20 with inset 10 gives -10,-10,60,40.
      bounds.setRect(bounds.getX() - this.inset, bounds.getY() - this.inset, bounds.getWidth() + 2 * this.inset, bounds.getHeight() + 2 * this.inset);
      return bounds;
   }
}
