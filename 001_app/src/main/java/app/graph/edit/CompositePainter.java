/*
 * Paints the first edge's item, then the first node's view over it, and reports boundingBox() as
 * its bounds.
 */
package app.graph.edit;

import java.awt.Graphics2D;
import java.awt.Rectangle;

class CompositePainter extends GraphModel implements RouteSettings {
    public void paint(Graphics2D g) {
        itemFor(firstEdge()).paint(g);
        viewFor(firstNode()).paint(g);
    }

    public Rectangle getBounds() {
        return boundingBox();
    }
}
