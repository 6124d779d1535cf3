/*
 * Snaps a dragged point exactly onto one fixed connector. snap moves the point to the anchor's
 * coordinates, and isSnapped checks whether the target already sits on them.
 */
package app.graph.edit;

import app.graph.geom.Connector;

import java.awt.geom.Point2D;

class AnchorSnapper extends Snapper {
  private final SnapOwner owner;
  private final Connector anchor;
  AnchorSnapper(final SnapOwner owner, final Connector anchor, final SnapContext
      context) {
    super(1.0, context);
    this.owner = owner;
    this.anchor = anchor;

  }
  public byte snap(final Connector from, final Point2D.Double p2d, final byte
      type) {
    p2d.x = anchor.getX();
    p2d.y = anchor.getY();
    // Both coordinates are moved. Code 3 matches what CollisionSnapper returns when it adjusts
    // both x and y.
    return (byte) 3;

  }
  public boolean isSnapped(final Connector from, final Connector to, final byte
      type) {
    return (to.x == anchor.getX() && to.y == anchor.getY());
  }
  SnapOwner getOwner() {
    return owner;
  }
}
