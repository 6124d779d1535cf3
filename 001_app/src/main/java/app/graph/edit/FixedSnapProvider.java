/*
 * Snap point whose indicator is a vertical line through the snapped position. The line is measured
 * with two grid axes and built by a line factory.
 */
package app.graph.edit;

import app.graph.geom.Connector;

import java.awt.geom.Rectangle2D;

class FixedSnapProvider extends SnapPointBase {
  private final SnapGrid grid;
  private final FixedSnapLine fixedSnapLine;
  FixedSnapProvider(final SnapGrid grid, final double weight
      , final Drawable snapShape, final boolean enabled
      , final double radius, final Object shape
      , final FixedSnapLine fixedSnapLine) {
    super(weight, snapShape, enabled, radius, shape);
    this.grid = grid;
    this.fixedSnapLine = fixedSnapLine;
  }
  public Drawable createSnapShape(final SnapModel model, final Connector pos) {
    final double dx = pos.x - model.getReference().x;
    final double dy = pos.y - model.getReference().y;
    // top and bottom are the smaller and larger of the two axes' values for dy, so the height is
    // never negative. The zero width makes the rectangle a vertical segment at the primary axis
    // pixel for dx.
    final double top = Math.min(
        SnapGrid.getPrimaryAxis(grid).toValue(dy)
        , SnapGrid.getSecondaryAxis(grid).toValue(dy));
    final double bottom = Math.max(
        SnapGrid.getPrimaryAxis(grid).toValue(dy)
        , SnapGrid.getSecondaryAxis(grid).toValue(dy));
    final double x = SnapGrid.getPrimaryAxis(grid).toPixel(dx);

    final Rectangle2D.Double shape = new Rectangle2D.Double(x, top, 0, bottom - top);
    return ((LineShapeFactory) fixedSnapLine).createShape(shape);
  }
}
