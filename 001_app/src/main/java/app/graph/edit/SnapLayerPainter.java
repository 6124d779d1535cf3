/*
 * Draws the snap indicators of a SnapModel. When the model has candidates and is active, each
 * candidate Snapper creates a shape at the origin plus the model's offset. paint draws these
 * shapes and getBounds unites their bounds. Both methods rebuild the shapes on every call, so they
 * always reflect the current model.
 */
package app.graph.edit;

import app.graph.geom.Connector;
import app.graph.geom.RectUtil;

import java.awt.Graphics2D;
import java.awt.Rectangle;

class SnapLayerPainter implements Drawable {
  private final SnapModel model;
  SnapLayerPainter(final SnapModel model) {
    super();
    this.model = model;
  }
  public void paint(final Graphics2D g) {
    // The color is set before the early returns, so the Graphics2D color changes even when nothing
    // is drawn.
    g.setColor(SnapModel.getColor(model));
    if (SnapModel.getCandidates(model) == null) {
      return;
    }
    if (!SnapModel.isActive(model)) {
      return;
    }
    Connector snapPos = new Connector(
        SnapModel.getOrigin(model).x + SnapModel.getOffsetX(model)
        , SnapModel.getOrigin(model).y + SnapModel.getOffsetY(model));
    for(int i = 0; i < SnapModel.getCandidates(model).size(); i++) {
      Snapper snapper = (Snapper) SnapModel.getCandidates(model).get(i);
      Drawable shape = snapper.createSnapShape(model, snapPos);
      shape.paint(g);
    }
  }
  public Rectangle getBounds() {
    // Returns this empty rectangle when there is nothing to draw.
    Rectangle bounds = new Rectangle(0, 0, -1, -1);

    if (SnapModel.getCandidates(model) == null) {
      return bounds;
    }
    if (!SnapModel.isActive(model)) {
      return bounds;
    }
    Connector snapPos = new Connector(
        SnapModel.getOrigin(model).x + SnapModel.getOffsetX(model)
        , SnapModel.getOrigin(model).y + SnapModel.getOffsetY(model));
    for(int i = 0; i < SnapModel.getCandidates(model).size(); i++) {
      Snapper snapper = (Snapper) SnapModel.getCandidates(model).get(i);

      Rectangle shapeBounds = snapper.createSnapShape(model, snapPos).getBounds();
      RectUtil.union(shapeBounds, bounds, bounds);
    }
    return bounds;
  }
}
