/*
 * Callback that receives an item view together with its bounds rectangle.
 */
package app.graph.edit;

import java.awt.geom.Rectangle2D;

public interface BoundsVisitor {
    void visitBounds(ItemView view, Rectangle2D bounds);
}
