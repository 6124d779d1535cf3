/*
 * Rectangle from two corner points given in any order: the minima give its origin and the absolute
 * differences give its size.
 */
package graph.geom;

/**
 * A rectangle given by two opposite corners.
 */
public class Box {
   private final Connector first;
   private final Connector second;

   public Box(Connector first, Connector second) {
      this.first = first;
      this.second = second;
   }

   public double getMinX() {
      return Math.min(this.first.x, this.second.x);
   }

   public double getMinY() {
      return Math.min(this.first.y, this.second.y);
   }

   /**
    * E.g. corners (4, 1) and (1, 3) give minX 1 and width 3.
    */
   public double getWidth() {
      return Math.abs(this.second.x - this.first.x);
   }

   public double getHeight() {
      return Math.abs(this.second.y - this.first.y);
   }
}
