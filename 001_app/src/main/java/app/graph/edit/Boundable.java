package app.graph.edit;

import java.awt.Graphics2D;
import java.awt.Rectangle;

/**
 * Something that paints itself within its bounds.
 */
public interface Boundable {
   void paint(Graphics2D g);

   Rectangle getBounds();

   /** Paints in a graphics that is already turned; by default as paint does. */
   default void paintRotated(Graphics2D g) {
      this.paint(g);
   }
}
