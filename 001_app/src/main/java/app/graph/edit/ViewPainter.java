/*
 * Paints an item view as highlighted, then restores its previous highlight state, and reports the
 * bounds the view computes into one reused Rectangle.
 */
package app.graph.edit;

import java.awt.Graphics2D;
import java.awt.Rectangle;

final class ViewPainter implements Boundable {
    private final ItemView view;
    private final Rectangle bounds;

    ViewPainter(ItemView itemView) {
        view = itemView;
        bounds = new Rectangle();
    }

    public void paintSloppy(Graphics2D g) {
        boolean wasSloppy = view.isHighlighted();
        view.setHighlighted(true);
        view.paintSloppy(g);
        view.setHighlighted(wasSloppy);
    }

    public void paint(Graphics2D g) {
        boolean wasSloppy = view.isHighlighted();
        view.setHighlighted(true);
        view.paint(g);
        view.setHighlighted(wasSloppy);
    }

    public Rectangle getBounds() {
        // A width and height of -1 mark the rectangle as empty before computeBounds fills it; the
        // same object is returned on each call.
        bounds.width = -1;
        bounds.height = -1;
        view.computeBounds(bounds);
        return bounds;
    }
}
