/*
 * Paints and measures a wrapped Boundable rotated about a center point by the angle of a direction
 * vector. The center starts at the middle of the inner bounds and the direction at the origin,
 * which gives an angle of 0. getBounds and paintWithRotation both rotate about that center by
 * computeAngle.
 */
package app.graph.edit;

import java.awt.Graphics2D;
import java.awt.Rectangle;
import java.awt.geom.AffineTransform;
import app.util.RectUtil;
import app.geom.Point2;
import app.geom.PointUtil;
import app.geom.PointView;

/**
 * Wraps a Boundable and paints it rotated around its center by the angle of a direction vector.
 */
final class RotatedPainter implements Boundable {
    private static final double HALF_PI = Math.PI / 2.0;
    private final Boundable inner;
    private Point2 center;
    private Point2 direction;
    /**
     * getBounds returns this same instance on every call.
     */
    private final Rectangle bounds;
    private final boolean rotating;

    RotatedPainter(Boundable inner, boolean rotating) {
        this.inner = inner;
        this.rotating = rotating;
        Rectangle base = inner.getBounds();
        this.center = PointUtil.of(base.getCenterX(), base.getCenterY());
        this.direction = PointUtil.origin();
        this.bounds = new Rectangle(base);
    }

    public Rectangle getBounds() {
        Rectangle b = inner.getBounds();
        double w = Math.ceil(b.getWidth());
        double h = Math.ceil(b.getHeight());
        double cx = center.getX();
        double cy = center.getY();
        AffineTransform t = new AffineTransform();
        t.translate(cx, cy);
        t.rotate(computeAngle());
        t.translate(-cx, -cy);
        // A w by h box centered on the center point, e.g. 40 by 20 at (50,50) is (30,40,40,20)
        // before the rotation.
        RectUtil.transform(cx - 0.5 * w, cy - 0.5 * h, w, h, t, bounds);
        return bounds;
    }

    public void paint(Graphics2D g) {
        paintWithRotation(g, false);
    }

    public void paintRotated(Graphics2D g) {
        paintWithRotation(g, true);
    }

    private void paintWithRotation(Graphics2D g, boolean rotatedMode) {
        // Restored at the end so the rotation does not carry over to later drawing on g.
        AffineTransform saved = g.getTransform();
        Rectangle b = inner.getBounds();
        g.translate(center.getX(), center.getY());
        g.rotate(computeAngle());
        // Puts the middle of the inner bounds at the origin, e.g. bounds (10,20,40,20) shift by
        // (-30,-30).
        g.translate(-b.x - 0.5 * b.getWidth(),
                -b.y - 0.5 * b.getHeight());
        if (rotatedMode) {
            inner.paintRotated(g);
            if (ItemView.ENABLED)
                inner.paint(g);
        } else
            inner.paint(g);
        g.setTransform(saved);
    }

    PointView getCenter() {
        return center;
    }

    PointView getDirection() {
        return direction;
    }

    /**
     * With rotating set, the atan2 result in [-π, π] is shifted by π into [-π/2, π/2]: direction
     * (-1,0) gives π, folded to 0, and (-1,-1) gives -3π/4, folded to π/4.
     */
    private double computeAngle() {
        double a = Math.atan2(direction.getY(), direction.getX());
        if (!rotating)
            return a;
        if (a < -HALF_PI) {
            a += Math.PI;
            if (!ItemView.ENABLED)
                return a;
        }

        if (a > HALF_PI)
            a -= Math.PI;

        return a;
    }
}
