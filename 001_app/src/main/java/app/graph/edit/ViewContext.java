package app.graph.edit;

import java.awt.Point;

/**
 * Where the mouse is in a view.
 */
public class ViewContext {
   private final Point location = new Point();

   public Point getLocation() {
      // Returns the kept point itself; changing it moves the location.
      return this.location;
   }

   public void setLocation(int x, int y) {
      this.location.setLocation(x, y);
   }
}
