/*
 * Paints the first edge's item and, while the view's feedback is visible, either the active target
 * or the active node. getBounds grows the model's box to cover that feedback.
 */
package app.graph.edit;

import java.awt.Graphics2D;
import java.awt.Rectangle;

import app.graph.geom.DoubleRectangle;

class SelectionPainter extends GraphModel implements RouteSettings {
    private final InteractiveView view;

    SelectionPainter(InteractiveView interactiveView) {
        view = interactiveView;
    }

    public void paint(Graphics2D g) {
        itemFor(firstEdge()).paint(g);
        if (InteractiveView.isFeedbackVisible(view)) {
            // When target feedback is in use and a target exists, the target is painted instead of
            // the node.
            if (view.usesTargetFeedback() && InteractiveView.activeTarget(view) != null) {
                view.paintTarget(g, InteractiveView.activeTarget(view));
                if (!ItemView.branchFlag) {
                    return;
                }
            }
            if (InteractiveView.activeNode(view) != null) {
                view.paintNode(g, view.graph().viewFor(InteractiveView.activeNode(view)));
            }
        }
    }

    public Rectangle getBounds() {
        Rectangle rectangle = boundingBox();
        // Bounds take in both the node outline and the target region, even though paint draws only
        // one of them.
        if (InteractiveView.isFeedbackVisible(view)) {
            if (InteractiveView.activeNode(view) != null) {
                ItemView itemView = view.graph().viewFor(InteractiveView.activeNode(view));
                rectangle = rectangle.union(view.nodeOutline(itemView).getBounds()).getBounds();
            }
            if (view.usesTargetFeedback() && InteractiveView.activeTarget(view) != null) {
                DoubleRectangle region = InteractiveView.activeTarget(view).bounds();
                // Adding both corners makes the rectangle contain the region. For example, a
                // region at (10, 20) sized 30 by 40 adds (10, 20) and (40, 60).
                rectangle.add(region.x(), region.y());
                rectangle.add(region.x() + region.width(), region.y() + region.height());
            }
        }
        return rectangle;
    }
}
