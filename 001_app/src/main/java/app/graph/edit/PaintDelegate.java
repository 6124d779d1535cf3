/*
 * Forwards point and snap-line painting to its host and drops the index argument. The private
 * constructor limits creation to this class.
 */
package app.graph.edit;

import java.awt.Graphics2D;

final class PaintDelegate implements ItemPainter {
  private final PaintHost host;
  private PaintDelegate(final PaintHost host) {
    super();
    this.host = host;
  }
  public void drawPoint(final Graphics2D graphics2d, final int index, final SnapPoint
      point) {
    host.drawPoint(graphics2d, point);
  }
  public void drawSnapLine(final Graphics2D g, final int index, final SnapLine
      line) {
    host.drawSnapLine(g, line);
  }
}
