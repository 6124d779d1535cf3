/*
 * Adapts a ShapePainter to PainterBase. Fill and stroke shapes come from the painter and are
 * passed to wrap together with their item. The paint calls go straight through with the same
 * bounds.
 */
package app.graph.edit;

import app.graph.geom.PaintResult;

import java.awt.Graphics2D;

class PainterAdapter extends PainterBase {
  private final ShapePainter painter;
  PainterAdapter(final ShapePainter painter) {
    super();
    this.painter = painter;
  }
  public PaintResult createFillShape(final ModelItem item) {
    return wrap(item, painter.fillShapeOf(item));
  }
  public PaintResult createStrokeShape(final ModelItem item) {
    return wrap(item, painter.strokeShapeOf(item));
  }
  public void paintFill(final ModelItem item, final Graphics2D g, final double x
      , final double y, final double w, final double h) {
    painter.paintFill(item, g, x, y, w, h);
  }
  public void paintStroke(final ModelItem item, final Graphics2D g, final double x
      , final double y, final double w, final double h) {
    painter.paintStroke(item, g, x, y, w, h);
  }
}
