package app.graph.edit;

import java.awt.Graphics2D;

/**
 * Paints the views of edges and nodes in a given mode.
 */
public interface Painter {
   void paintItem(Graphics2D g, int mode, Item item);

   void paintRealizer(Graphics2D g, int mode, Realizer realizer);
}
