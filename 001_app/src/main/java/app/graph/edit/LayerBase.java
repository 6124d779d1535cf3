package app.graph.edit;

import java.awt.Graphics2D;
import java.util.ArrayList;
import java.util.List;

/**
 * A layer of a view: its drawables, and its background and border painted below them.
 */
abstract class LayerBase {
   private final List items = new ArrayList();

   abstract void paintLayer(Graphics2D g);

   void paintItems(Graphics2D g) {
      // Painted in the order added, so later items are drawn over earlier ones; an item that is
      // not a Drawable throws a ClassCastException.
      for (Object item : this.items) {
         ((Drawable)item).paint(g);
      }
   }

   /**
    * Paints nothing unless a subclass overrides it.
    */
   void paintBackground(Graphics2D g) {
   }

   void paintBorder(Graphics2D g) {
   }
}
