/*
 * Drawable that paints one arrow from (0,0) to (1,0) with its ArrowPainter and reports fixed 100
 * by 100 bounds at the origin.
 */
package app.graph.edit;

import java.awt.Graphics2D;
import java.awt.Rectangle;

final class PaintableBox implements Drawable {
    private final ArrowPainter painter;

    PaintableBox(ArrowPainter painter) {
        this.painter = painter;
    }

    public void paint(Graphics2D g2d) {
        this.painter.drawArrow(g2d, 0.0D, 0.0D, 1.0D, 0.0D);
    }

    public Rectangle getBounds() {
        return new Rectangle(0, 0, 100, 100);
    }
}
