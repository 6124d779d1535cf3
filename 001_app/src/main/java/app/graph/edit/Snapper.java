package app.graph.edit;

import java.awt.Graphics2D;
import java.awt.Rectangle;
import java.awt.geom.Line2D;
import java.awt.geom.Point2D;

import app.graph.geom.Connector;

/**
 * Moves a dragged point to where it snaps; the result tells the axes it snapped on (1 x, 2 y,
 * 3 both, 0 none). Weighted against the other snappers of a drag.
 */
public abstract class Snapper {
   private final double weight;
   private final SnapContext context;

   protected Snapper(double weight) {
      // Same as passing a null context.
      this(weight, null);
   }

   protected Snapper(double weight, SnapContext context) {
      this.weight = weight;
      this.context = context;
   }

   public abstract byte snap(Connector from, Point2D.Double point, byte type);

   public abstract boolean isSnapped(Connector from, Connector to, byte type);

   /** The shape that shows the snap at a position: a small cross. */
   public Drawable createSnapShape(SnapModel model, final Connector position) {
      // The shape reads the position's coordinates on every paint, not at creation.
      return new Drawable() {
         public void paint(Graphics2D g) {
            // Two diagonals reaching 3 each way from the position.
            g.draw(new Line2D.Double(position.x - 3, position.y - 3, position.x + 3, position.y + 3));
            g.draw(new Line2D.Double(position.x - 3, position.y + 3, position.x + 3, position.y - 3));
         }

         public Rectangle getBounds() {
            // 7 wide covers -3 through +3 inclusive, so the end pixels of both diagonals lie
            // inside the bounds.
            return new Rectangle((int)position.x - 3, (int)position.y - 3, 7, 7);
         }
      };
   }
}
