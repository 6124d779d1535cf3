/*
 * Draws an 8-pixel circle centred on a snapped position and gives a box enclosing it.
 */
package app.graph.edit;

import java.awt.Graphics2D;
import java.awt.Rectangle;
import java.awt.geom.Ellipse2D;

import app.graph.geom.Connector;

/**
 * Shows where a collision snapper snapped: a circle around the position.
 */
class SnapIndicator implements Drawable {
   private final CollisionSnapper snapper;
   private final Connector position;

   SnapIndicator(CollisionSnapper snapper, Connector position) {
      this.snapper = snapper;
      this.position = position;
   }

   public void paint(Graphics2D g) {
      g.draw(new Ellipse2D.Double(this.position.x - 4, this.position.y - 4, 8, 8));
   }

   public Rectangle getBounds() {
      // The box is nine pixels wide rather than eight so the circle's right and bottom edges,
      // drawn at x+4 and y+4, still fall inside it.
      return new Rectangle((int)this.position.x - 4, (int)this.position.y - 4, 9, 9);
   }
}
