/*
 * Draws feedback as a line through the layer's transform, from the source mapping of (dx, dy) to
 * its target mapping, and reports that line's box as its bounds.
 */
package app.graph.edit;

import java.awt.Graphics2D;
import java.awt.Rectangle;
import java.awt.geom.Line2D;
import java.awt.geom.Rectangle2D;

class LinePainter implements RouteSettings {
    private final double dx;
    private final double dy;
    private final ViewLayer layer;

    LinePainter(ViewLayer viewLayer, double dx, double dy) {
        this.layer = viewLayer;
        this.dx = dx;
        this.dy = dy;
    }

    public void paint(Graphics2D g) {
        double x1 = ViewTransform.targetMapping(ViewLayer.transformOf(layer)).mapX(dx);
        double y1 = ViewTransform.targetMapping(ViewLayer.transformOf(layer)).mapY(dy);
        g.setStroke(StrokeStyles.FEEDBACK_STROKE);
        g.draw(new Line2D.Double(ViewTransform.sourceMapping(ViewLayer.transformOf(layer)).mapX(dx), ViewTransform.sourceMapping(ViewLayer.transformOf(layer)).mapY(dy), x1, y1));
        g.setStroke(StrokeStyles.DEFAULT_STROKE);
    }

    public Rectangle getBounds() {
        double x1 = ViewTransform.targetMapping(ViewLayer.transformOf(layer)).mapX(dx);
        double y1 = ViewTransform.targetMapping(ViewLayer.transformOf(layer)).mapY(dy);
        // A zero-size box at the target point is extended by the source point. For example, (10,
        // 10) and (40, 20) span x 10 to 40 and y 10 to 20, and grow(5, 5) widens that to x 5 to 45
        // and y 5 to 25.
        Rectangle2D.Double rect = new Rectangle2D.Double(x1, y1, 0.0, 0.0);
        rect.add(ViewTransform.sourceMapping(ViewLayer.transformOf(layer)).mapX(dx), ViewTransform.sourceMapping(ViewLayer.transformOf(layer)).mapY(dy));
        Rectangle bounds = rect.getBounds();
        bounds.grow(5, 5);
        return bounds;
    }
}
