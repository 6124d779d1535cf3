/*
 * Snaps a dragged point against a list of candidates, measuring the point relative to a fixed
 * origin. snap asks findNearest for the offset to the closest candidates and applies it on each
 * axis where it falls within a zoom-scaled threshold. It returns 1, 2 or 3 for x, y or both, and 0
 * for none. isSnapped collects the candidates whose depth at the target is zero, and the static
 * accessors expose that list and the origin.
 */
package app.graph.edit;

import app.graph.geom.Connector;
import app.graph.geom.Offset;

import java.awt.geom.Point2D;
import java.util.ArrayList;
import java.util.List;

class CollisionSnapper extends Snapper {
  private Connector origin;
  private EditorCanvas canvas;
  private List movingObjects;
  private double threshold;
  private List collidedObjects;
  public CollisionSnapper(double weight, final EditorCanvas canvas, final double threshold
      , final Connector origin, final List movingObjects) {
    super(weight);

    // An empty list is rejected here. findNearest still handles a missing nearest candidate by
    // returning Double.MAX_VALUE offsets, which never pass the threshold test.
    if (movingObjects.isEmpty()) {
      throw new IllegalArgumentException("movingObjects is empty.");
    }
    this.canvas = canvas;
    this.threshold = threshold;
    this.origin = origin;
    this.movingObjects = movingObjects;
    collidedObjects = new ArrayList();
  }
  public byte snap(final Connector from, final Point2D.Double p2d
      , final byte type) {
    final Offset offset = findNearest(p2d.x - origin.x, p2d.y - origin.y);
    final double offX = Math.abs(offset.getX());
    final double offY = Math.abs(offset.getY());
    // The threshold is divided by the zoom. For example, threshold 8 at zoom 2 gives 4, so offsets
    // of 3 on both axes snap both axes and return 3.
    final double thrz = threshold / canvas.getZoom();
    if (thrz > Math.max(offX, offY)) {
      p2d.x += offset.getX();
      p2d.y += offset.getY();
      return (byte) 3;
    }
    if (thrz > offX) {
      p2d.x += offset.getX();
      return (byte) 1;
    }
    if (thrz > offY) {
      p2d.y += offset.getY();
      return (byte) 2;
    }
    return (byte) 0;
  }
  private Offset findNearest(final double dx, final double dy) {
    double compA = Double.MAX_VALUE;
    double compB = Double.MAX_VALUE;
    SnapCandidate nearA = null;
    SnapCandidate nearB = null;

    final double zoom = canvas.getSnapRadius();
    for(int i = 0; i < movingObjects.size(); i++) {
      final SnapCandidate target = (SnapCandidate) movingObjects.get(i);
      final double dist = target.distance(zoom, dx, dy);

      // Keeps the two smallest distances seen so far; a new best pushes the old best into second
      // place.
      if (dist < compA) {
        compB = compA;
        compA = dist;
        nearB = nearA;
        nearA = target;
      } else if (dist < compB) {
        compB = dist;
        nearB = target;
      }
    }
    Offset off;

    if (nearA == null) {
      off = new Offset(Double.MAX_VALUE, Double.MAX_VALUE);
      return off;
    }

    off = nearA.offsetTo(zoom, dx, dy);

    if (nearB == null) {
      return off;
    }

    double offx = off.getX();

    double offy = off.getY();

    off = nearB.offsetTo(zoom, dx, dy);

    // The second candidate supplies an axis only when the nearest candidate does not snap on that
    // axis, the second one does, and its offset there is finite.
    if (off.getX() < Double.MAX_VALUE && !nearA.snapsX() && nearB.snapsX()) {
      offx = off.getX();
    }
    if (off.getY() < Double.MAX_VALUE && !nearA.snapsY() && nearB.snapsY()) {
      offy = off.getY();
    }

    off = new Offset(offx, offy);

    return off;
  }
  public boolean isSnapped(final Connector from, final Connector to, final byte
      type) {
    collidedObjects.clear();
    final double dx = to.x - origin.x;
    final double dy = to.y - origin.y;
    final double zoom = canvas.getSnapRadius();
    for(int i = 0; i < movingObjects.size(); i++) {
      final SnapCandidate target = (SnapCandidate) movingObjects.get(i);
      if (target.depthAt(zoom, dx, dy) == 0.0) {
        collidedObjects.add(target);
      }
    }
    return !collidedObjects.isEmpty();
  }
  public Drawable createSnapShape(final SnapModel model, final Connector pos) {

    return new SnapIndicator(this, pos);

  }

  static List collidedOf(final CollisionSnapper snapper) {
    return snapper.collidedObjects;
  }

  static Connector originOf(final CollisionSnapper snapper) {
    return snapper.origin;
  }
}
