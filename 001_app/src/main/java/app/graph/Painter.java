package app.graph;

import java.awt.Graphics2D;

/**
 * Paints the background of a view in a rectangle.
 */
public interface Painter {
   /**
    * OverlayPainter meets this through BaseRenderer.paint, which fills exactly this rectangle.
    */
   void paint(Graphics2D g, int x, int y, int width, int height);
}
