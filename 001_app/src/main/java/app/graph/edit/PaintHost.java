package app.graph.edit;

import java.awt.Graphics2D;

/**
 * What a paint delegate hands the painting of snap points and snap lines to.
 */
public interface PaintHost {
   void drawPoint(Graphics2D g, SnapPoint point);

   void drawSnapLine(Graphics2D g, SnapLine line);
}
