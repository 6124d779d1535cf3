package app.graph.edit;

import java.awt.Graphics2D;
import java.awt.Rectangle;
import java.awt.geom.Rectangle2D;

/**
 * The drop feedback of a graph drop listener: the frame of the node a drop would go to.
 */
class DragListenerAdapter implements Drawable {
   private final GraphDropListener listener;
   private ItemView target;

   DragListenerAdapter(GraphDropListener listener) {
      this.listener = listener;
   }

   void setTarget(ItemView target) {
      this.target = target;
   }

   public void paint(Graphics2D g) {
      if (this.target != null) {
         // The frame lies 2 units outside the target on each side.
         g.draw(new Rectangle2D.Double(this.target.getX() - 2, this.target.getY() - 2, this.target.getWidth() + 4, this.target.getHeight() + 4));
      }
   }

   public Rectangle getBounds() {
      // No target gives an empty rectangle with negative size. Otherwise the bounds reach one unit
      // past the frame, covering the stroke after int truncation: a 40 by 20 target at (10,10) has
      // its frame at (8,8,44,24) and bounds (7,7,47,27).
      return this.target == null ? new Rectangle(0, 0, -1, -1) : new Rectangle((int)this.target.getX() - 3, (int)this.target.getY() - 3, (int)this.target.getWidth() + 7, (int)this.target.getHeight() + 7);
   }
}
