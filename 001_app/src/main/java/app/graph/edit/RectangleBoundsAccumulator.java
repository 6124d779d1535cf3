/*
 * Grows a shared rectangle so that it covers the endpoints of every line it is given; the
 * rectangle treats negative width or height as empty.
 */
package app.graph.edit;

import java.awt.geom.Line2D;
import java.awt.geom.Rectangle2D;

class RectangleBoundsAccumulator implements LineConsumer {
    private final Rectangle2D bounds;
    private final SnapContext owner;
    
    RectangleBoundsAccumulator(SnapContext owner, Rectangle2D bounds) {
        this.owner = owner;
        this.bounds = bounds;
    }
    
    public void accept(Line2D line) {
        // An empty rectangle takes the first line's extent as its frame
        if (bounds.getWidth() < 0 || bounds.getHeight() < 0) {
            bounds.setFrameFromDiagonal(line.getX1(), line.getY1(), line.getX2(), line.getY2());
            return;
        }
        bounds.add(line.getX1(), line.getY1());
        bounds.add(line.getX2(), line.getY2());
    }
}
