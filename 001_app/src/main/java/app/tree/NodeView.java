/*
 * Adapts a TreeView to the ViewHandler callbacks, reading and writing its geometry through
 * TreeView's static accessors and a NodeBounds object. When a view is shown while unlocked,
 * unfiltered and with children in its query, updateVisibility first computes edge offsets against
 * the bounds rectangle. Bounds and location queries fall back to fixed rectangles when no
 * NodeBounds exists.
 */
package app.tree;

import java.awt.geom.Rectangle2D;

import app.geom.BoundsRect;
import app.reflect.Node;

final class NodeView implements ViewHandler {
  final TreeView view;

  public NodeView(TreeView view) {
    this.view = view;
  }

  /**
   * {@inheritDoc}
   **/
  public void updateVisibility(boolean newValue) {
    // A locked view or a hide request only changes visibility, with no offset computation.
    if (TreeView.isLocked(view) || !newValue) {
      TreeView.setVisibility(view, newValue);
      return;
    }

    if (view.isFiltered() || isNodeHidden()) {
      TreeView.setVisibility(view, newValue);
      return;
    }

    NodeBounds bounds = TreeView.nodeView(view).bounds;
    Rectangle2D b = bounds.boundsOf(view);
    double right = b.getX() + b.getWidth();
    double bottom = b.getY() + b.getHeight();

    // Example: with b at x=10, width 100, the right limit is 110; a view at x=80, width 40 ends at
    // 120, so with previous x=70 and width 50 the offset is 70+50-110=10, otherwise 0. The other
    // three offsets follow the same pattern for the top, bottom and left edges.
    TreeView.setDx(view, TreeView.getX(view) + TreeView.getWidth(view) > right ? TreeView.getPrevX(view) + TreeView.getPrevWidth(view) - right : 0);
    TreeView.setDy(view, TreeView.getTop(view) < b.getY() ? b.getY() - TreeView.getPrevTop(view) : 0);
    TreeView.setDh(view, TreeView.getY(view) + TreeView.getHeight(view) > bottom ? TreeView.getPrevTop(view) + TreeView.getPrevHeight(view) - bottom : 0);
    TreeView.setDxAdjust(view, TreeView.getLeftEdge(view) < b.getX() ? b.getX() - TreeView.getPrevLeft(view) : 0);
    TreeView.setVisibility(view, newValue);
    // The offsets are set before apply, which reads them from the view.
    bounds.apply(view);
  }

  /**
   * {@inheritDoc}
   **/
  public boolean isVisibleNow() {
    return view.isShown() && !view.isFiltered();
  }

  /**
   * {@inheritDoc}
   **/
  public Rectangle2D getBounds() {
    NodeBounds bounds = TreeView.viewOf(view).bounds;
    if (bounds != null) {
      return bounds.boundsOf(view);
    } else {
      // A width and height of -1 make the rectangle empty until fillBounds writes the view's own
      // bounds into it.
      Rectangle2D.Double b = new Rectangle2D.Double(0, 0, -1, -1);
      view.fillBounds(b);
      return b;
    }
  }

  /**
   * {@inheritDoc}
   **/
  public void setLocation(BoundsRect nextLocation) {
    view.setBounds(nextLocation);
  }

  /**
   * {@inheritDoc}
   **/
  public BoundsRect getLocation() {
    NodeBounds bounds = TreeView.getNodeView(view).bounds;
    if (bounds != null) {
      return bounds.locationOf(view);
    }
    return new BoundsRect(0, 0, 0, 0);
  }

  private boolean isNodeHidden() {
    Node node = view.getNode();
    if (node == null) {
      return true;
    }
    NodeQuery source = getSource();
    // True when there is no node, no query, or the query reports no children for the node.
    return source == null || !source.childrenOf(node).hasMore();
  }

  private NodeQuery getSource() {
    Node node = view.getNode();
    if (node == null) {
      return null;
    }
    return NodeQuery.queryOf(node.getOwner());
  }
}
