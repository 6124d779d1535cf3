package app.graph.edit;

import java.awt.Graphics2D;

/**
 * Paints the snap points and snap lines of a result, by index.
 */
public interface ItemPainter {
   /**
    * The index is passed so an implementation can paint each point or line of a result
    * differently.
    */
   void drawPoint(Graphics2D g, int index, SnapPoint point);

   void drawSnapLine(Graphics2D g, int index, SnapLine line);
}
