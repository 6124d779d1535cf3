package app.graph.edit;

import java.awt.Graphics2D;
import java.awt.Rectangle;
import java.awt.geom.Line2D;

/**
 * Shows, while a view is dragged over an editor, the cross hairs at the drag point.
 */
public class DropHelper {
   /**
    * Starts disabled.
    */
   private boolean enabled;

   public boolean isEnabled() {
      return this.enabled;
   }

   public void setEnabled(boolean enabled) {
      this.enabled = enabled;
   }

   public RouteSettings createSettings() {
      // Each call gives new cross hairs; apply only works on settings made here, as others fail
      // the cast.
      return new CrossHairs();
   }

   /** Moves the cross hairs to a point of the view. */
   public void apply(EditorCanvas view, double x, double y, RouteSettings settings) {
      ((CrossHairs)settings).x = x;
      ((CrossHairs)settings).y = y;
   }

   /**
    * apply stores the point here, and paint draws arms 10 units long around it.
    */
   private static final class CrossHairs implements RouteSettings {
      double x;
      double y;

      public void paint(Graphics2D g) {
         g.draw(new Line2D.Double(this.x - 10, this.y, this.x + 10, this.y));
         g.draw(new Line2D.Double(this.x, this.y - 10, this.x, this.y + 10));
      }

      public Rectangle getBounds() {
         // 21 covers 10 units on each side plus the centre pixel.
         return new Rectangle((int)this.x - 10, (int)this.y - 10, 21, 21);
      }
   }
}
